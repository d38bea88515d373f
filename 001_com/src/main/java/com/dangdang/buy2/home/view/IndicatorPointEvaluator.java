package com.dangdang.buy2.home.view;

import android.animation.TypeEvaluator;

/**
 * Linearly blends each edge, the offset, the height and the radius. For example, left going from 0 to 100 at fraction 0.5
 * gives 50.
 */
public final class IndicatorPointEvaluator implements TypeEvaluator {
    /**
     * Reused and returned on every call, so copy it to keep a value.
     */
    private HomeLinePagerIndicator.IndicatorAttrs point = new HomeLinePagerIndicator.IndicatorAttrs();

    public IndicatorPointEvaluator() {
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        HomeLinePagerIndicator.IndicatorAttrs startPoint = (HomeLinePagerIndicator.IndicatorAttrs) obj;
        HomeLinePagerIndicator.IndicatorAttrs endPoint = (HomeLinePagerIndicator.IndicatorAttrs) obj2;
        this.point.left = startPoint.left + ((endPoint.left - startPoint.left) * f);
        this.point.yOffset = startPoint.yOffset + ((endPoint.yOffset - startPoint.yOffset) * f);
        this.point.right = startPoint.right + ((endPoint.right - startPoint.right) * f);
        this.point.lineHeight = startPoint.lineHeight + ((endPoint.lineHeight - startPoint.lineHeight) * f);
        this.point.roundRadius = startPoint.roundRadius + (f * (endPoint.roundRadius - startPoint.roundRadius));
        return this.point;
    }
}
