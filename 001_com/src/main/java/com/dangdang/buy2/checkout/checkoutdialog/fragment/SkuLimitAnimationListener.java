/*
 * Slides the SKU limit fragment's root view. Each animated value is copied into the bottom margin
 * of a shared FrameLayout.LayoutParams, which is then applied again.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SkuLimitAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CheckoutSkuLimitFragment fragment;
	final FrameLayout.LayoutParams params;

	SkuLimitAnimationListener(CheckoutSkuLimitFragment fragment, FrameLayout.LayoutParams params) {
		this.fragment = fragment;
		this.params = params;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8334, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cast needs the animator to produce Float values, as one built with
		// ValueAnimator.ofFloat does. An int animator would fail here.
		float value = (float) animation.getAnimatedValue();
		// The cast truncates toward zero, so 12.7 becomes a 12-pixel margin.
		params.bottomMargin = (int) value;
		// Setting the params again requests a new layout, which makes the margin change show.
		fragment.rootView.setLayoutParams(params);
	}
}
