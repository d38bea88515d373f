/*
 * Calls ProductReviewView.access$2300 when scrolling stops at the end of the review list in tab 2,
 * the same call the refresh button makes.
 */
package com.dangdang.buy2.widget;

import android.widget.AbsListView;

final class ReviewLoadMoreScrollListener implements AbsListView.OnScrollListener {
	final ProductReviewView owner;

	ReviewLoadMoreScrollListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Every condition must hold: idle state (0); last visible position minus footers equal to
		// the adapter count, e.g. 21 − 1 = 20; fewer items than totalCount; and a last batch of at
		// least 10.
		if (owner.currentTab == 2 && scrollState == 0 && owner.reviewListView.getLastVisiblePosition() - owner.reviewListView.getFooterViewsCount() == owner.reviewAdapter.getCount() && owner.reviewAdapter.getCount() != owner.totalCount && owner.reviews != null && owner.reviews.size() >= 10) {
			ProductReviewView.access$2300(owner);
		}
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
