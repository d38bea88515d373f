package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Line indicator whose shape can be animated through the "indicatorAttrs" property: while an
 * animation sets it, the given edges are drawn; the next page scroll goes back to the tab
 * positions, keeping the last height, offset and radius.
 */
public class HomeLinePagerIndicator extends LinePagerIndicator {
    private final RectF attrsRect = new RectF();
    private IndicatorAttrs attrs;

    public HomeLinePagerIndicator(Context context) {
        super(context);
    }

    public final void setIndicatorAttrs(IndicatorAttrs indicatorAttrs) {
        attrs = indicatorAttrs;
        setRoundRadius(indicatorAttrs.roundRadius);
        setYOffset(indicatorAttrs.yOffset);
        setLineHeight(indicatorAttrs.lineHeight);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        attrs = null;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (attrs == null) {
            super.onDraw(canvas);
            return;
        }
        attrsRect.set(attrs.left, getHeight() - attrs.lineHeight - attrs.yOffset, attrs.right, getHeight() - attrs.yOffset);
        canvas.drawRoundRect(attrsRect, attrs.roundRadius, attrs.roundRadius, getPaint());
    }

    /** Edges in navigator coordinates, and the line's radius, offset from the bottom and height. */
    public static class IndicatorAttrs {
        public float left;
        public float right;
        public float roundRadius;
        public float yOffset;
        public float lineHeight;
    }
}
