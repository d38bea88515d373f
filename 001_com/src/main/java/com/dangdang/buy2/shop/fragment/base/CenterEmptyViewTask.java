/*
 * Vertically centres the empty layout by setting its top margin, after the layout has been
 * measured. The height it centres in is the display height minus 143dp, minus the sort bar's
 * measured height, minus the top of the window's visible frame when the activity is still
 * referenced. The margin is half of what remains after the layout's own height.
 */
package com.dangdang.buy2.shop.fragment.base;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterEmptyViewTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BaseShopProductFragment fragment;

	CenterEmptyViewTask(BaseShopProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Returns early if the fragment is no longer added, since getResources needs an attached
		// fragment.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23307, new Class[0], Void.TYPE).isSupported && this.fragment.isAdded()) {
			int[] paramsArrayOfInt = new int[2];
			this.fragment.emptyLayout.getLocationOnScreen(paramsArrayOfInt);
			// height left for the empty layout below the sort bar
			int screenWidth = this.fragment.getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(this.fragment.getContext(), 143.0f) - this.fragment.sortView.getMeasuredHeight();
			Rect localRect = new Rect();
			if (this.fragment.activityRef.get() != null) {
				this.fragment.activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
				screenWidth -= localRect.top;
			}
			// Example: 1920 px of space and a 400 px layout give a 760 px margin; a layout taller
			// than the space gives a negative margin.
			int topMargin = (screenWidth - this.fragment.emptyLayout.getMeasuredHeight()) / 2;
			// Asks the fragment's own PatchProxy entry before writing the margin, so a registered
			// replacement takes over this step.
			if (!PatchProxy.proxy(new Object[]{Integer.valueOf(topMargin)}, this.fragment, BaseShopProductFragment.changeQuickRedirect, false, 23295, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.fragment.emptyLayout.getLayoutParams();
				lp.topMargin = topMargin;
				this.fragment.emptyLayout.setLayoutParams(lp);
			}
		}
	}
}
