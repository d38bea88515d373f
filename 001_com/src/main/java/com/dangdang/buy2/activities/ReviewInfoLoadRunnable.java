/*
 * Applies a loaded review page to ActivityReviewInfo. It first collapses the content area unless
 * isExpanded is set. If the request passes its check, it then shows the list, refreshes the
 * header, stores the total, counts the request, appends the reviews and removes the load-more
 * footer once no more remain. When a scroll to the new review is pending, it scrolls and schedules
 * a list refresh 300 ms later.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoLoadRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ReviewInfoLoadCallback owner;

    ReviewInfoLoadRunnable(ReviewInfoLoadCallback owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The collapse runs even when the request is missing or its check fails.
        if (!owner.activity.isExpanded) {
            owner.activity.seeMoreText.setText(R.string.str_see_more);
            owner.activity.moreContentView.setVisibility(View.GONE);
            ActivityReviewInfo.collapseContent(owner.activity);
        }
        if (owner.activity.reviewRequest != null) {
            if (owner.activity.reviewRequest.checkResponseAndShowMsg(owner.activity)) {
                if (owner.activity.reviewListView.getVisibility() == View.GONE) {
                    owner.activity.reviewListView.setVisibility(View.VISIBLE);
                }

                ActivityReviewInfo.updateReviewHeader(owner.activity);
                //totalSize保存总数
                owner.activity.totalSize = owner.activity.reviewRequest.getTotalCount();
                //增加已请求数量
                owner.activity.requestedCount++;

                owner.activity.userList = owner.activity.reviewRequest.getReviewList();
                if (owner.activity.userList != null) {
                    owner.activity.reviewAdapter.addAll(owner.activity.userList);
                }
                // The footer goes once the adapter holds totalSize reviews or the page is null or
                // short. Example: a page of 7 reviews (under 10) removes it even when totalSize is
                // larger.
                if (owner.activity.reviewAdapter.getCount() == owner.activity.totalSize || owner.activity.userList == null
                        || owner.activity.userList.size() < 10) {
                    owner.activity.reviewListView.removeFooterView(owner.activity.footerView);
                }
                if (owner.activity.needScrollToReview) {
                    ActivityReviewInfo.scrollToNewReview(owner.activity);
                    // The refresh is posted after scrollToNewReview, which gives the list 300 ms
                    // before ReviewInfoRefreshRunnable calls refreshReviewList.
                    new Handler(owner.activity.getMainLooper()).postDelayed(new ReviewInfoRefreshRunnable(this), 300L);
                }
            }
        }
    }
}
