package com.dangdang.buy2.widget.verticalviewpager;

import android.view.animation.Interpolator;

final class DecelerateQuintInterpolator implements Interpolator {
	/**
	 * Quintic ease-out 1 + (f-1)^5, which gives 0 at 0 and 1 at 1. For example, f = 0.5 gives
	 * 0.96875.
	 */
	public final float getInterpolation(float f) {
		float f1 = f - 1.0F;
		return (1.0F + f1 * f1 * f1 * f1 * f1);
	}
}
