/*
 * Linear smooth scroller that stops with the target view's top aligned to the list's top when
 * snapToTop is set. Otherwise, including by default, it stops with the target's bottom aligned to
 * the list's bottom.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSnappedSmoothScroller extends LinearSmoothScroller {

	private boolean snapToTop;

	public final void setSnapToTop(boolean snapToTop) {
		this.snapToTop = snapToTop;
	}

	public TopSnappedSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public int getVerticalSnapPreference() {
		if (snapToTop) {
			return LinearSmoothScroller.SNAP_TO_START;
		}
		return LinearSmoothScroller.SNAP_TO_END;
	}
}
