/*
 * Drives a view's height from an int ValueAnimator. On each frame it writes the animated value
 * into the view's layout params and reapplies them, so the view is laid out again at that height.
 */
package com.dangdang.buy2.activities;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		if(PatchProxy.proxy(new Object[] {
			animator
		}, this, patchRedirect, false, 4023, new Class[] {
			android.animation.ValueAnimator.class
		}, Void.TYPE).isSupported)
			return;
		// The animator must produce Integer values, for example from ValueAnimator.ofInt; any
		// other value type fails this cast.
		int height = ((Integer) animator.getAnimatedValue()).intValue();
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = height;
		view.setLayoutParams(layoutParams);
	}

	final CouponActivity activity;
	final View view;

	CouponHeightAnimatorListener(CouponActivity couponActivity, View animatedView) {
		activity = couponActivity;
		view = animatedView;
	}
}
