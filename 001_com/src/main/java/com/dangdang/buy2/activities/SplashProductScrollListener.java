/*
 * Loads the next page of splash products when the list stops scrolling at its last data row.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashProductScrollListener implements AbsListView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivitySplashProduct activity;

	SplashProductScrollListener(ActivitySplashProduct activitySplashProduct) {
		super();
		this.activity = activitySplashProduct;
	}

	/**
	 * Nothing is done during scrolling; loading waits for the idle state.
	 */
	@Override
	public final void onScroll(AbsListView absListView, int firstItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
		if (PatchProxy.proxy(new Object[]{absListView, Integer.valueOf(scrollState)}, this, patchRedirect, false, 3226, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Footer views are subtracted so only data rows are compared. With 20 adapter items and
		// one footer visible at position 20, 20 - 1 = 19 matches getCount() - 1, and loadNextPage
		// runs.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.listView.getLastVisiblePosition() -activity. listView.getFooterViewsCount()  == activity.adapter.getCount() - 1){
			activity.loadNextPage();
		}
	}
}
