/*
 * Retry button handler for the new shop page. A click asks the activity to load its shop content
 * again. The click is bracketed by NBS instrumentation and reported to Sensors Data tracking.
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
public final class ShopNewRetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopNewActivity activity;

    ShopNewRetryListener(ShopNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // If the Robust redirect handles the click, the reload is skipped, but the exit and
        // tracking calls still run, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 22885, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Each click that is not redirected starts a load through the activity; this listener
        // keeps no state between clicks.
        this.activity.loadShopContent();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }

}
