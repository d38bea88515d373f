/*
 * Applies a finished review request to the ProductReviewView. It first clears the loading
 * indicators; then, only on success, it appends the returned reviews to the adapter and decides
 * whether the load-more footer stays.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;

final class ReviewDataUpdateTask implements Runnable {
	final ReviewDataCallback callback;

	ReviewDataUpdateTask(ReviewDataCallback reviewdatacallback) {
		callback = reviewdatacallback;
	}

	@Override
	public final void run() {
		callback.owner.findViewById(R.id.loading).setVisibility(View.GONE);
		// For any page but the first, the see-more text and progress are restored before the
		// result is checked, so they reset even when the request failed.
		if (!callback.owner.isFirstPage) {
			callback.owner.moreButton.setText(R.string.str_see_more);
			callback.owner.moreProgress.setVisibility(View.GONE);
			ProductReviewView.access$4300(callback.owner);
		}
		if (callback.owner.reviewRequest != null && callback.owner.reviewRequest.isSuccessCode()) {
			if (callback.owner.reviewListView.getVisibility() == View.GONE) {
				callback.owner.reviewListView.setVisibility(View.VISIBLE);
			}
			callback.owner.reviewAdapter.setYbProduct(callback.owner.reviewRequest.getProduct().isIs_yb_product());
			ProductReviewView.access$2400(callback.owner, callback.owner.reviewRequest.getSummary());
			if (callback.owner.reviewListView.getFooterViewsCount() == 0) {
				callback.owner.reviewListView.addFooterView(callback.owner.moreFooter);
			}
			// A filter change sets hasLoaded, so the next result replaces the list instead of
			// appending to it.
			if (callback.owner.hasLoaded) {
				callback.owner.hasLoaded = false;
				callback.owner.reviewAdapter.clear();
			}
			callback.owner.currentTab = 2;
			callback.owner.totalCount = callback.owner.reviewRequest.getTotalCount();
			callback.owner.pageIndex = callback.owner.pageIndex + 1;
			callback.owner.reviews = callback.owner.reviewRequest.getReviews();
			if (callback.owner.reviews != null && callback.owner.reviews.size() > 0) {
				callback.owner.reviewAdapter.addReviews(callback.owner.reviews);
			}
			// The footer is removed once all reviews are in or a batch is short: with a total of
			// 25 and batches of 10, 10 and 5, the third batch reaches 25 and also has fewer than
			// 10.
			if (callback.owner.reviewAdapter.getCount() == callback.owner.totalCount || callback.owner.reviews == null || callback.owner.reviews.size() < 10) {
				callback.owner.reviewListView.removeFooterView(callback.owner.moreFooter);
			}
		}
	}
}
