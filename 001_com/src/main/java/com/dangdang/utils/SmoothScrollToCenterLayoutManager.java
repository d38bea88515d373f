/*
 * A horizontal LinearLayoutManager whose smoothScrollToPosition animates the target item to the
 * middle of the list rather than just into view, and at a slower pace. Each call builds a fresh
 * CenterSmoothScroller for the position and hands it to startSmoothScroll.
 */
package com.dangdang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmoothScrollToCenterLayoutManager extends LinearLayoutManager {
	public static ChangeQuickRedirect patchRedirect;

	public SmoothScrollToCenterLayoutManager(Context context) {
		super(context, HORIZONTAL, false);
	}

	public SmoothScrollToCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		if (PatchProxy.proxy(new Object[]{recyclerView, state, new Integer(position)}, this, patchRedirect, false, 39008, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	private static class CenterSmoothScroller extends LinearSmoothScroller {

		CenterSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
			// Offset that lines up the view's center with the box's center, whatever
			// snapPreference says: box 0..1000 and view 800..1000 give 500 - 900 = -400.
			return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
		}
		@Override
		public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
			// Milliseconds per pixel: 100 ms per inch divided by the screen density, e.g. about
			// 0.21 ms per pixel at 480 dpi.
			float MILLISECONDS_PER_INCH = 100.0f;
			return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
		}
	}
}
