/*
 * Handles a tap on the second popup button by reporting the tapped popup to the shop activity and
 * then asking it to claim the bell. The activity and bean are bound at construction, so one
 * listener serves one popup. The click instrumentation enter and exit calls stay paired on both
 * the patched and the normal return path.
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
public final class ShopPopupSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopNewActivity activity;
    final PopupBean bean;

    ShopPopupSecondClickListener(ShopNewActivity shopNewActivity, PopupBean popupBean) {
        this.activity = shopNewActivity;
        this.bean = popupBean;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch supports this call it replaces the body, but the exit hook and click
        // tracking must still run so the entered instrumentation is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22890, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The popup click is reported with its bean before claimBell, keeping the same order as
        // the first popup button.
        this.activity.onPopupClick(this.bean);
        this.activity.claimBell();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
