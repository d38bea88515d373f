/*
 * Draws a row of white filled circles along one edge of this LinearLayout, centred on the edge so
 * only the inner half of each is visible. The circle count and gap come from XML; onSizeChanged
 * derives the radius that makes circles and gaps exactly fill the edge, and onDraw places them
 * with that radius. Orientation 0 uses the right edge, any other value the bottom edge.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private Paint fillPaint;

    private float gap;
    private int circleCount;
    private int zigzagOrientation;
    private float circleRadius;

    public CouponLayout(Context context) {
        this(context, null);
    }

    public CouponLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CouponLayout);
        // gap is read as an integer but stored as a float, so the radius arithmetic below divides
        // in floating point; defaults are a gap of 12 and 6 circles.
        gap = typedArray.getInteger(R.styleable.CouponLayout_gap, 12);
        circleCount = typedArray.getInteger(R.styleable.CouponLayout_circle_count, 6);
        zigzagOrientation = typedArray.getInt(R.styleable.CouponLayout_zigzag_orientation, 0);
        typedArray.recycle();

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24768, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Anti-aliasing smooths the circle edges; the fill colour is fixed to white.
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (zigzagOrientation == 0) {
            // Worked example: height 120, gap 12 and 6 circles give (120 - 12 * 7) / 6 / 2 = 3;
            // there are circleCount + 1 gaps, one before each circle and one after the last.
            circleRadius = (h - gap * (circleCount + 1)) / circleCount / 2;
        } else {
            circleRadius = (w - gap * (circleCount + 1)) / circleCount / 2;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24769, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (zigzagOrientation == 0) {
            for (int i = 0; i < circleCount; i++) {
                // Each centre is one gap plus one diameter past the previous one: with gap 12 and
                // radius 3 they fall at 15, 33, ... 105, and the last circle ends at 108, leaving
                // the final 12-pixel gap to the edge at 120.
                float cy = gap + circleRadius + (gap + circleRadius * 2) * i;
                canvas.drawCircle(getWidth(), cy, circleRadius, fillPaint);
            }
        } else {
            for (int i = 0; i < circleCount; i++) {
                float cx = gap + circleRadius + (gap + circleRadius * 2) * i;
                canvas.drawCircle(cx, getHeight(), circleRadius, fillPaint);
            }
        }
    }
}
