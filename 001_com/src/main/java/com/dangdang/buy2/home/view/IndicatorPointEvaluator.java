package com.dangdang.buy2.home.view;

import android.animation.TypeEvaluator;

/**
 * Linearly blends each edge and the radius. For example, left going from 0 to 100 at fraction 0.5
 * gives 50.
 */
public final class IndicatorPointEvaluator implements TypeEvaluator {
    /**
     * Reused and returned on every call, so copy it to keep a value.
     */
    private HomeLinePagerIndicator.IndicatorPoint point = new HomeLinePagerIndicator.IndicatorPoint();

    public IndicatorPointEvaluator() {
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        HomeLinePagerIndicator.IndicatorPoint startPoint = (HomeLinePagerIndicator.IndicatorPoint) obj;
        HomeLinePagerIndicator.IndicatorPoint endPoint = (HomeLinePagerIndicator.IndicatorPoint) obj2;
        this.point.left = startPoint.left + ((endPoint.left - startPoint.left) * f);
        this.point.top = startPoint.top + ((endPoint.top - startPoint.top) * f);
        this.point.right = startPoint.right + ((endPoint.right - startPoint.right) * f);
        this.point.bottom = startPoint.bottom + ((endPoint.bottom - startPoint.bottom) * f);
        this.point.radius = startPoint.radius + (f * (endPoint.radius - startPoint.radius));
        return this.point;
    }
}
