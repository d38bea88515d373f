/*
 * Handles the response of the review detail request for MyQAReviewActivity. It writes the returned
 * replies into the activity's fields and shows or hides its list, but only while the activity is
 * still alive.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.ReviewDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnswerLoadCallback implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity activity;
    final ReviewDetailRequest request;

    AnswerLoadCallback(final MyQAReviewActivity activity, final ReviewDetailRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], (Object)this, AnswerLoadCallback.patchRedirect, false, 18127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipping a dead activity avoids touching the views of a screen that has already gone.
        if (this.activity.isActivityAlive()) {
            if (this.request.checkResponse()) {
                this.activity.pendingItems = this.request.getReplies();
                // A null or empty reply list hides the list and leaves reviewItems as it was. Only
                // a non-empty list replaces reviewItems before the adapter is attached.
                if (this.activity.pendingItems != null && this.activity.pendingItems.size() > 0) {
                    this.activity.recyclerView.setVisibility(0);
                    this.activity.reviewItems = this.activity.pendingItems;
                    this.activity.recyclerView.setAdapter(this.activity.adapter);
                }
                else {
                    this.activity.recyclerView.setVisibility(8);
                }
            }
            else {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
