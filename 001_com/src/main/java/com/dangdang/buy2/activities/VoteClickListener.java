/*
 * Click handler for a review's vote button. A logged-in user's click sends the activity's shared
 * feedbackRequest asynchronously with toasts turned off, while a logged-out user is routed to the
 * login page. The clicked view and the review travel through VoteCallback, so the later update
 * changes that button and that review's vote count.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VoteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityReviewInfo reviewInfo;
    final Review review;

    VoteClickListener(ActivityReviewInfo reviewInfo, Review review) {
        this.reviewInfo = reviewInfo;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2048, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (AppPreferences.isUserLoggedIn(this.reviewInfo.mContext)) {
            // Toasts are turned off on the shared request, and the outcome is shown by updating
            // the button instead.
            this.reviewInfo.feedbackRequest.setShowToast(false);
            // The clicked view is passed along so VoteUpdateRunnable can cast it to a Button and
            // rewrite its text.
            this.reviewInfo.feedbackRequest.asyncRequest(new VoteCallback(this, view), false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No request is sent in this branch, and the click only starts the login route.
        UrlDispatcher.getInstance().route(this.reviewInfo.mContext, "login://").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
