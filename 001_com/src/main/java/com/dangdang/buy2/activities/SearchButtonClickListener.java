/*
 * Click handler for the store search button: it passes the activity's current searchParams to
 * loadNextPage.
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
public final class SearchButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityStoreSearch searchActivity;

    SearchButtonClickListener(ActivityStoreSearch activity) {
        this.searchActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3281, new Class[]{View.class}, Void.TYPE).isSupported) {
            // searchParams is read at click time, so whatever the activity holds there at the
            // moment of the tap is what gets loaded; the NBS exit and Sensors Data tracking follow
            // on both paths.
            this.searchActivity.loadNextPage(this.searchActivity.searchParams);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
