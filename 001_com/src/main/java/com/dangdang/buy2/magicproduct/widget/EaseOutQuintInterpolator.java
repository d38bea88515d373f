/*
 * An ease-out quintic curve f(t) = (t - 1)^5 + 1 that starts fast and flattens: f(0) = 0, f(0.5) =
 * 0.96875, f(1) = 1.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    EaseOutQuintInterpolator() {
    }

    @Override
    public final float getInterpolation(float time) {
        time -= 1.0f;
        return time * time * time * time * time + 1.0f;
    }
}
