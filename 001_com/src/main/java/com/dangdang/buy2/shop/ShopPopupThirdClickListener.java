/*
 * Handles a tap on the third popup button by closing the current popup and then opening the
 * collect dialog for the same popup bean. The activity and bean are captured when the listener is
 * built. Every exit from onClick closes the click instrumentation and records the click, whether
 * or not a patch handled it.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.buy2.shop.model.PopupBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopPopupThirdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopNewActivity activity;
    final PopupBean bean;

    ShopPopupThirdClickListener(ShopNewActivity shopNewActivity, PopupBean popupBean) {
        this.activity = shopNewActivity;
        this.bean = popupBean;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that supports this call has already run, so the dismiss and dialog steps are
        // skipped and only the instrumentation is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22891, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The popup is dismissed first so the collect dialog does not open on top of it.
        this.activity.dismissPopup();
        this.activity.showCollectDialog(this.bean);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
