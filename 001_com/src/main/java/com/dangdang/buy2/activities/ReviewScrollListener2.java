/*
 * Scroll listener for the review feedback list that calls loadMoreReviews when scrolling stops
 * with the list's end in view.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewScrollListener2 implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityReviewInfo reviewInfo;

    ReviewScrollListener2(ActivityReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    /**
     * The end counts as reached when the last visible position, less the footer view count, equals
     * the adapter's item count.
     */
    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // Load the next page once scrolling stops at the end of a full page.
        if (!PatchProxy.proxy(new Object[]{absListView, i}, this, patchRedirect, false, 2046, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.reviewInfo.feedbackList.getLastVisiblePosition() - this.reviewInfo.feedbackList.getFooterViewsCount() == this.reviewInfo.adapter.getCount()) {
            // Example: with pageCount 25 and 20 items loaded, 20 differs from 25, so a load runs
            // if reviews holds 10 or more. Once the adapter holds 25 items, no further load is
            // made, and fewer than 10 reviews never triggers one.
            if (this.reviewInfo.adapter.getCount() != this.reviewInfo.pageCount && this.reviewInfo.reviews.size() >= 10) {
                this.reviewInfo.loadMoreReviews();
            }
        }
    }

    /**
     * Left empty, so only a change to the idle state drives loading.
     */
    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
