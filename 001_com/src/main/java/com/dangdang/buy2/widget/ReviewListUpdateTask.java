/*
 * Applies a successful sub-review request: currentTab moves from 1 to 4 or from 2 to 3, and other
 * values stay. Non-null sub-reviews replace the adapter's data.
 */
package com.dangdang.buy2.widget;

final class ReviewListUpdateTask implements Runnable {
	final ReviewListCallback callback;

	ReviewListUpdateTask(ReviewListCallback reviewlistcallback) {
		callback = reviewlistcallback;
	}

	@Override
	public final void run() {
		if (callback.owner.moreRequest != null && callback.owner.moreRequest.isSuccessCode()) {
			if (callback.owner.currentTab == 1) {
				callback.owner.currentTab = 4;
			} else if (callback.owner.currentTab == 2) {
				callback.owner.currentTab = 3;
			}
			callback.owner.subReviews = callback.owner.moreRequest.getSubReviews();
			if (callback.owner.subReviews != null) {
				callback.owner.subReviewAdapter.setData(callback.owner.subReviews);
			}
		}
	}
}
