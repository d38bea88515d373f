/*
 * Ease-out curve f(t) = (t-1)^5 + 1: fast at first and flat near the end, mapping 0 to 0 and 1 to
 * 1; e.g. t = 0.5 gives 0.96875.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.animation.Interpolator;

/**
 * 五次渐出插值器。
 *
 */
public final class QuinticEaseOutInterpolator implements Interpolator {
    QuinticEaseOutInterpolator() {}

    @Override
    public float getInterpolation(float input) {
        float a = input - 1.0f;
        return a * a * a * a * a + 1.0f;
    }
}
