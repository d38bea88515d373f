package com.dangdang.buy2.redorder.widget;

import android.view.View;

/**
 * Watches the coupon list's layout: when its height changes, every coupon item takes the new
 * height, on the next main-thread pass.
 */
public final class QuantityWatcher implements View.OnLayoutChangeListener {
	final RedOrderCouponView view;

	QuantityWatcher(RedOrderCouponView view) {
		this.view = view;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		int height = bottom - top;
		if (height > 0 && height != oldBottom - oldTop) {
			v.post(new ViewHeightRunnable(this, height));
		}
	}
}
