/*
 * Interpolates HomeLinePagerIndicator.IndicatorAttrs values for an animator, so the indicator line
 * can move and change shape between two states.
 */
package com.dangdang.buy2.home.view;

import android.animation.TypeEvaluator;

/**
 * Linearly blends each edge, the offset, the height and the radius. For example, left going from 0 to 100 at fraction 0.5
 * gives 50.
 */
public final class IndicatorPointEvaluator implements TypeEvaluator {
    /**
     * One shared instance is overwritten and returned on every evaluate call, so a caller must
     * copy any values it needs to keep before the next frame.
     */
    private HomeLinePagerIndicator.IndicatorAttrs point = new HomeLinePagerIndicator.IndicatorAttrs();

    public IndicatorPointEvaluator() {
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be IndicatorAttrs, or the cast throws. A fraction of 0 yields the start
        // values, a fraction of 1 yields the end values, and fractions outside that range
        // extrapolate.
        HomeLinePagerIndicator.IndicatorAttrs startPoint = (HomeLinePagerIndicator.IndicatorAttrs) startValue;
        HomeLinePagerIndicator.IndicatorAttrs endPoint = (HomeLinePagerIndicator.IndicatorAttrs) endValue;
        this.point.left = startPoint.left + ((endPoint.left - startPoint.left) * fraction);
        this.point.yOffset = startPoint.yOffset + ((endPoint.yOffset - startPoint.yOffset) * fraction);
        this.point.right = startPoint.right + ((endPoint.right - startPoint.right) * fraction);
        this.point.lineHeight = startPoint.lineHeight + ((endPoint.lineHeight - startPoint.lineHeight) * fraction);
        this.point.roundRadius = startPoint.roundRadius + (fraction * (endPoint.roundRadius - startPoint.roundRadius));
        return this.point;
    }
}
