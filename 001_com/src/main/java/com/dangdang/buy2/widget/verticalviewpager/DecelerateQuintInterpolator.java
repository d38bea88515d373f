package com.dangdang.buy2.widget.verticalviewpager;

import android.view.animation.Interpolator;

final class DecelerateQuintInterpolator implements Interpolator {
	/**
	 * Quintic ease-out 1 + (input-1)^5, which gives 0 at 0 and 1 at 1. For example, input = 0.5 gives
	 * 0.96875.
	 */
	public final float getInterpolation(float input) {
		float t = input - 1.0F;
		return (1.0F + t * t * t * t * t);
	}
}
