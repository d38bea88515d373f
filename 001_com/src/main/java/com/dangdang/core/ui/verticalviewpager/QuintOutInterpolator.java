/*
 * Ease-out curve 1 + (t - 1)^5: it maps 0 to 0 and 1 to 1 and rises fast early, e.g. t = 0.5 gives
 * 0.96875.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
	QuintOutInterpolator() {
	}

	@Override
	public final float getInterpolation(float t) {
		float tf = t - 1f;
		return 1f + tf * tf * tf * tf * tf;
	}
}
