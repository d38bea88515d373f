/*
 * Handles message 101 for the review screen. When showLoading is false, it first resets the more
 * button and progress. Error code 1000 only dismisses loading and zeroes selectedIndex. Otherwise,
 * a response that passes checkResponseAndShowMsg shows the lists, advances page, stores reviews
 * and myReview, and takes selectedIndex from page_count. It then either shows the empty layout, or
 * appends the reviews and removes the footer once the last page has loaded.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewHandler extends Handler {
    public static ChangeQuickRedirect changeRedirect;
    final MyReviewActivity activity;

    ReviewHandler(MyReviewActivity paramMyReviewActivity) {
        this.activity = paramMyReviewActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        if (PatchProxy.proxy(new Object[]{paramMessage}, this, changeRedirect, false, 3936, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (paramMessage.what == 101) {
            if (!this.activity.showLoading) {
                this.activity.moreButton.setText(this.activity.seeMoreText);
                this.activity.progressView.setVisibility(View.GONE);
                this.activity.hideProgress();
            }
            if (this.activity.loader != null) {
                // Error code 1000 is checked before checkResponseAndShowMsg, so that path shows no
                // message from the check.
                if (this.activity.loader.getErrorCode() == 1000) {
                    this.activity.dismissLoading();
                    this.activity.selectedIndex = 0;
                } else if (this.activity.loader.checkResponseAndShowMsg(this.activity.context)) {
                    this.activity.reviewLayout.setVisibility(View.VISIBLE);
                    this.activity.reviewList.setVisibility(View.VISIBLE);
                    this.activity.dismissLoading();
                    this.activity.page += 1;
                    this.activity.reviews = this.activity.loader.getReviews();
                    this.activity.myReview = this.activity.loader.getMyReview();
                    String strpate = this.activity.myReview.page_count;
                    // A null or empty page_count counts as zero pages. Other values go through
                    // Integer.valueOf, which throws NumberFormatException on non-numeric text.
                    if ((strpate == null) || (strpate.length() <= 0)) {
                        this.activity.selectedIndex = 0;
                    } else {
                        this.activity.selectedIndex = Integer.valueOf(this.activity.myReview.page_count);
                    }
                    // The empty layout appears only for zero pages with showLoading true; with
                    // showLoading false, a zero count falls to the else branch.
                    if ((this.activity.selectedIndex == 0) && (this.activity.showLoading)) {
                        this.activity.noReviewLayout.setVisibility(View.VISIBLE);
                        this.activity.reviewLayout.setVisibility(View.GONE);
                        this.activity.reviewList.setVisibility(View.GONE);
                    } else {
                        if (this.activity.reviews != null) {
                            this.activity.adapter.addReviews(this.activity.reviews);
                            this.activity.showPageInfo(this.activity.myReview);
                        }
                        // page has already been incremented, so page - 1 is the page just loaded.
                        // With page_count 3, loading page 3 makes page 4, and 4 - 1 == 3 removes
                        // the footer. The footer is also removed when reviews is null or fewer
                        // than 10 came back.
                        if ((this.activity.page - 1 == this.activity.selectedIndex) || (this.activity.reviews == null) || (this.activity.reviews.size() < 10)) {
                            this.activity.reviewList.removeFooterView(this.activity.moreView);
                        }
                    }
                }
            }
        }
        // Every message, including ones other than 101, is passed on to the base Handler.
        super.handleMessage(paramMessage);
    }
}
