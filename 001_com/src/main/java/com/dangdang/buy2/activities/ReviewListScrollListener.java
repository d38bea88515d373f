/*
 * Requests the next page of reviews when the list comes to rest at its end. onScroll does nothing,
 * so only the scroll-state change is checked.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewListScrollListener implements AbsListView.OnScrollListener {
    ReviewListScrollListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scrollState of 0 is AbsListView.SCROLL_STATE_IDLE, the only state the check below acts
        // on.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, patchRedirect, false, 3171, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported)
            return;

        // Scrolling stopped with the footer reached: load the next page unless everything is loaded
        if (scrollState == 0 && this.activity.reviewListView.getLastVisiblePosition() - this.activity.reviewListView.getFooterViewsCount() == this.activity.reviewAdapter.getCount()) {
            // Example: with totalReviewCount 25, an adapter count of 20 and 20 items in
            // reviewList, neither check returns and the next page is requested. With 8 items in
            // reviewList, nothing is loaded.
            if (this.activity.reviewAdapter.getCount() == this.activity.totalReviewCount || this.activity.reviewList.size() < 10)
                return;
            ActivityReviewInfo.loadMoreReviews();
        }

    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
