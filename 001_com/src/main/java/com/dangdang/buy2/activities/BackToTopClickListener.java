/*
 * Click handler for the back-to-top control on the store search screen: it jumps the result list
 * to its first item and hides the control itself.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackToTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityStoreSearch searchActivity;

    BackToTopClickListener(ActivityStoreSearch activity) {
        this.searchActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the call, the scroll is skipped, but the NBS exit and
        // Sensors Data tracking below run on both paths.
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3282, new Class[]{View.class}, Void.TYPE).isSupported) {
            // scrollToPosition jumps straight to item 0 without animating; toTopView is then set
            // to GONE rather than INVISIBLE, so it also gives up its layout space.
            this.searchActivity.recyclerView.scrollToPosition(0);
            this.searchActivity.toTopView.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
