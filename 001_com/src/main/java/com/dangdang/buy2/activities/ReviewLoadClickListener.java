/*
 * Requests the next page of reviews on a tap. It has no end-of-list or count check of its own,
 * unlike the scroll listener, which checks the adapter count and list size first.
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
public final class ReviewLoadClickListener implements View.OnClickListener {
    ReviewLoadClickListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter call is recorded first, so the exit on either return path closes the same
        // click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy handles the call, the load is skipped, but the exit and tracking
        // calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3166, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.loadMoreReviews();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
