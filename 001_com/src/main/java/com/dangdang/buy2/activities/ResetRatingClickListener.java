/*
 * Clears the review activity's rating bar by setting its rating back to zero.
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
public final class ResetRatingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ResetRatingClickListener(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3305, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Setting the rating goes through RatingBar's normal change path, so any
            // OnRatingBarChangeListener on this bar is notified with fromUser false and rating 0.
            this.reviewActivity.ratingBar.setRating(0.0f);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
