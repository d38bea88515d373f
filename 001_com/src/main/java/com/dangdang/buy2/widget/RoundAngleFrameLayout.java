/*
 * FrameLayout that cuts its four corners into curves whose radii can differ. The constructor reads
 * a shared radius attribute that each corner radius falls back to; with no attributes every radius
 * stays 0 and nothing is cut. dispatchDraw draws the children into an offscreen layer. Each corner
 * helper then paints the region between the square corner and its quarter circle with a DST_OUT
 * paint, erasing the children's pixels there, and restore composites the result. The layout's own
 * background is drawn by View.draw before dispatchDraw, so it lies outside the layer and is not
 * cut.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundAngleFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private Paint cornerPaint;
    private Paint clearPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.RoundAngleFrameLayout);
            // The default of 0 means no rounding. A per-corner attribute overrides this for its
            // own corner only: radius 8dp with topLeftRadius 0 rounds three corners.
            float radius = a.getDimension(WidgetResources.Styleable.RoundAngleFrameLayout_radius, 0);
            topLeftRadius = a.getDimension(WidgetResources.Styleable.RoundAngleFrameLayout_topLeftRadius, radius);
            topRightRadius = a.getDimension(WidgetResources.Styleable.RoundAngleFrameLayout_topRightRadius, radius);
            bottomLeftRadius = a.getDimension(WidgetResources.Styleable.RoundAngleFrameLayout_bottomLeftRadius, radius);
            bottomRightRadius = a.getDimension(WidgetResources.Styleable.RoundAngleFrameLayout_bottomRightRadius, radius);
            a.recycle();
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination scaled by one minus the source alpha, so the opaque white
        // fill clears pixels to transparent and its color never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint = new Paint();
        // A null xfermode means the layer is composited back in normal source-over mode on
        // restore.
        clearPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21844, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Drawing into a layer confines the DST_OUT erase to the children's pixels in that
            // layer.
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), clearPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            drawLeftTopConer(canvas);
            drawRightTopConer(canvas);
            drawLeftBottomConer(canvas);
            drawRightBottomConer(canvas);
            canvas.restore();
        }
    }

    private void drawLeftTopConer(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21845, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            if (topLeftRadius > 0) {
                Path path = new Path();
                // With r = 10 the path runs from (0,10) to (0,0) to (10,0). The arc in oval
                // (0,0,20,20), starting at -90° and sweeping -90°, goes from (10,0) back to
                // (0,10), enclosing only the corner outside the curve.
                path.moveTo(0, topLeftRadius);
                path.lineTo(0, 0);
                path.lineTo(topLeftRadius, 0);
                path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
                path.close();
                canvas.drawPath(path, cornerPaint);
            }
        }
    }

    private void drawRightTopConer(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21846, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            if (topRightRadius > 0) {
                int width = getWidth();
                Path path = new Path();
                path.moveTo(width - topRightRadius, 0);
                path.lineTo(width, 0);
                path.lineTo(width, topRightRadius);
                // The arc starts at 0°, the point (width, r) where the lines end, and sweeps back
                // to the top point (width - r, 0).
                path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
                path.close();
                canvas.drawPath(path, cornerPaint);
            }
        }
    }

    private void drawLeftBottomConer(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21847, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            if (bottomLeftRadius > 0) {
                int height = getHeight();
                Path path = new Path();
                path.moveTo(0, height - bottomLeftRadius);
                path.lineTo(0, height);
                path.lineTo(bottomLeftRadius, height);
                // The arc starts at 90°, the bottom point (r, height), and sweeps to the left
                // point (0, height - r).
                path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
                path.close();
                canvas.drawPath(path, cornerPaint);
            }
        }
    }

    private void drawRightBottomConer(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21848, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            if (bottomRightRadius > 0) {
                int height = getHeight();
                int width = getWidth();
                Path path = new Path();
                path.moveTo(width - bottomRightRadius, height);
                path.lineTo(width, height);
                path.lineTo(width, height - bottomRightRadius);
                // The arc runs from the right point (width, height - r) at 0° to the bottom point
                // (width - r, height), closing the bottom-right wedge.
                path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
                path.close();
                canvas.drawPath(path, cornerPaint);
            }
        }
    }
}
