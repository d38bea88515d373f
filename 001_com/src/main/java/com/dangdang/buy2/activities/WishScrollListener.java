/*
 * Scroll listener on the wish list that checks for paging only when the scroll state changes, not
 * on every scroll frame; onScroll is left empty.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishScrollListener implements AbsListView.OnScrollListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	WishScrollListener(WishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 6931, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		// load the next page once the last item is visible, unless everything is loaded or the last page was short
		if (((activity.wishListView.getLastVisiblePosition() - activity.wishListView.getFooterViewsCount()) == activity.wishAdapter.getCount() - 1)

				&& (activity.wishes.size() != activity.lastPage)
				&& ((0 == activity.wishRequest.getWishList().size()) || (activity.wishRequest.getWishList().size() >= 10))) {

			// With one footer and 20 items, the last data row counts as visible when
			// getLastVisiblePosition is 20, because 20 − 1 equals 20 − 1. A last request that
			// returned 10 or more items, or none at all, still allows the load.
			activity.loadMore();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
}
