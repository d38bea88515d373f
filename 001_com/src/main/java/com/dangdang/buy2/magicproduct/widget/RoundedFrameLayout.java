/*
 * Clips all drawing to a rounded-rectangle path that is rebuilt whenever the size or the corner
 * settings change; draw applies it before anything is painted. The radius starts at 8dp, but the
 * corners stay square until setRoundedCorners or applyRoundCorner turns on the top or the bottom
 * pair.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dangdang.utils.DensityUtils;

/**
 * A FrameLayout that clips its content to rounded corners; the top pair and the bottom pair of
 * corners can be rounded separately.
 */
public class RoundedFrameLayout extends FrameLayout {
    private int cornerRadius;
    private boolean roundTop;
    private boolean roundBottom;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default is only used by applyRoundCorner; setRoundedCorners replaces it.
        cornerRadius = DensityUtils.dpToPx(context, 8.0f);
    }

    /** Rounds all four corners with the current radius. */
    public final void applyRoundCorner() {
        setRoundedCorners(cornerRadius, true, true);
    }

    public final void setRoundedCorners(int cornerRadius, boolean top, boolean bottom) {
        this.cornerRadius = cornerRadius;
        this.roundTop = top;
        this.roundBottom = bottom;
        // Before the first layout the bounds are empty, so onSizeChanged rebuilds the path once
        // the real size is known.
        updateClipPath();
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        updateClipPath();
    }

    private void updateClipPath() {
        float top = roundTop ? cornerRadius : 0;
        float bottom = roundBottom ? cornerRadius : 0;
        clipPath.reset();
        // Each corner takes an x and y pair in the order top-left, top-right, bottom-right,
        // bottom-left; top only with radius 24 gives {24,24,24,24,0,0,0,0}.
        clipPath.addRoundRect(bounds, new float[]{top, top, top, top, bottom, bottom, bottom, bottom}, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundTop || roundBottom) {
            // Clipping in draw rather than dispatchDraw also trims the background and foreground,
            // not just the children.
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }
}
