/*
 * Handles a tap on a review's vote button. For a logged-in user it sends the activity's shared
 * vote request asynchronously, and ReviewVoteCallback later updates the tapped view. Anyone else
 * is sent to the login route instead. The review is kept so the update can read and raise its vote
 * count.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewVoteClickListener implements View.OnClickListener {
    ReviewVoteClickListener(ActivityReviewInfo activity, Review review) {
        this.activity = activity;
        this.review = review;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3173, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (DataHelper.isUserLoggedIn(this.activity.mContext)) {
            // With the request's own toast turned off, the only visible result is the button
            // change made in ReviewVoteUpdateRunnable.
            this.activity.voteRequest.setShowToast(false);
            // The tapped view is passed along so the new count is written to the button that was
            // clicked.
            this.activity.voteRequest.asyncRequest(new ReviewVoteCallback(this, view), false);
        } else {
            // When the user is not logged in, no vote is sent, and nothing here retries the vote
            // after login.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "login://").execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    final Review review;
    public static ChangeQuickRedirect patchRedirect;
}
