/*
 * Scroll listener that calls MyReviewActivity.loadMore when the list settles with its last item
 * showing and more pages remain.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewScrollListener implements AbsListView.OnScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyReviewActivity activity;
	
	ReviewScrollListener(MyReviewActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (PatchProxy.proxy(new Object[] {view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5070, new Class[] {AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Footers are subtracted so the check tests the last adapter item: with 20 reviews and one
		// footer, a last visible position of 20 gives 20 - 1 == 19, the adapter's last index.
		if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && ((activity.listView.getLastVisiblePosition() - activity.listView.getFooterViewsCount()) == (activity.reviewAdapter
				.getCount() - 1))) {
			// This is the same end condition ReviewMessageHandler uses to drop the footer: the
			// last page is loaded, or the latest page had fewer than 10 reviews.
			if (((activity.pageIndex - 1) == activity.lastIndex) || (activity.reviews.size() < 10)) {
				return;
			}
			activity.loadMore();
		}
	}
	
	/**
	 * Only the settle state matters; per-frame scroll events are ignored.
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
