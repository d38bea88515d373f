/*
 * Handles a tap on the first popup button by telling the shop activity which popup was tapped and
 * then asking it to claim the reward. The activity and popup bean are fixed when the listener is
 * built, so each listener serves exactly one popup. The click instrumentation entered at the start
 * of the tap is exited on both return paths.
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
public final class ShopPopupFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopNewActivity activity;
    final PopupBean bean;

    ShopPopupFirstClickListener(ShopNewActivity shopNewActivity, PopupBean popupBean) {
        this.activity = shopNewActivity;
        this.bean = popupBean;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If an installed patch handles this call, the patched code has already run, so only the
        // instrumentation exit and click tracking remain before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22889, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // onPopupClick gets the bean before claimReward runs, so the popup click is recorded ahead
        // of the reward claim.
        this.activity.onPopupClick(this.bean);
        this.activity.claimReward();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
