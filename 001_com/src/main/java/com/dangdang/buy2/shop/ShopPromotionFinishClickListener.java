/*
 * Closes the promotion activity when the bound view is tapped. The activity is captured at
 * construction. Click instrumentation is entered first and exited in both branches, so the tap is
 * always tracked.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopPromotionFinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopPromotionActivity activity;

    ShopPromotionFinishClickListener(ShopPromotionActivity shopPromotionActivity) {
        this.activity = shopPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that supports this call replaces finish(), but the exit hook and click tracking
        // still run here.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22905, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
