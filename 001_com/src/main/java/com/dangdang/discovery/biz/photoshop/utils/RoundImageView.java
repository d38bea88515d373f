/*
 * ImageView that clips its content to a rectangle with 12-pixel rounded corners, using the size
 * recorded at layout time.
 */
package com.dangdang.discovery.biz.photoshop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onLayout. Both stay 0 before the first layout, so earlier draws are not clipped.
     */
    float viewWidth;
    float viewHeight;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Below API 18, Canvas.clipPath is not supported with hardware acceleration, so the view
        // uses a software layer.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, left, top, right, bottom}, this, changeQuickRedirect, false, 26984, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = (float) (getWidth());
        viewHeight = (float) (getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26985, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views 12 pixels or smaller in either dimension are drawn without clipping.
        if (viewWidth > 12 && viewHeight > 12) {
            // The outline runs clockwise from the top-left. Each corner is a quadratic curve with
            // its control point on the corner, e.g. from (width - 12, 0) via (width, 0) to (width,
            // 12).
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            // The clip is set before super.onDraw, so the image is drawn inside the rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
