/*
 * Watches the coupon list's scrolling to request the next page near the end and to show or hide
 * the back-to-top button. Paging is gated by activity.isLoading, which is set here and cleared by
 * the load callback.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponScrollListener implements AbsListView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onScroll(AbsListView view, int first, int visible, int total) {
		if(PatchProxy.proxy(new Object[] {
			view, Integer.valueOf(first), Integer.valueOf(visible), Integer.valueOf(total)}, this, patchRedirect, false, 4019, new Class[] {
			android.widget.AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE
		}, Void.TYPE).isSupported)
			return;
		// load the next page once the end of the list is reached
		if(total > 1 && (visible + first) >= total && activity.isRefreshing && !activity.isLoading) {
			// Setting the flag before loading stops the repeated onScroll calls from firing
			// duplicate requests.
			activity.isLoading = true;
			activity.loadCoupons(true);
		}
		View firstChild = activity.listView.getChildAt(0);
		if(firstChild == null)
			return;
		// Scrolled distance is estimated as the first visible index times the first child's
		// height. For example, a height of 200 at index 6 gives 1200, which shows the button if
		// screenWidth is 1080.
		if(first * firstChild.getHeight() >= activity.screenWidth) {
			activity.backToTopButton.setVisibility(View.VISIBLE);
			return;
		} else {
			activity.backToTopButton.setVisibility(View.GONE);
			return;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	final CouponActivity activity;

	CouponScrollListener(CouponActivity couponActivity) {
		activity = couponActivity;
	}

}
