/*
 * An image view that clips its drawing to a rounded rectangle with a separate radius per corner,
 * and can stroke a border along the same outline. Radii come from XML attributes at construction,
 * or later from setCornerRadii and setCornerRadius. onLayout stores the view size that onDraw
 * needs to build the path, so clipping uses the size from the latest layout pass. Each method
 * first offers its call to PatchProxy through patchRedirect, and returns early when the result
 * reports it as supported.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Shared radius from the radius attribute; it only serves as a fallback for corners whose own
     * attribute is zero or absent.
     */
    private int cornerRadius;

    private int topLeftRadius;

    private int topRightRadius;

    private int bottomLeftRadius;

    private int bottomRightRadius;

    private int borderWidth;

    private Paint borderPaint;

    private int borderColor;

    private int viewWidth;

    private int viewHeight;

    /**
     * Default for every radius attribute; because it is zero, an explicit zero corner radius
     * cannot be told apart from an absent one.
     */
    private int defaultDimen = 0;

    private Path clipPath;

    /**
     * Cleared for good once the canvas rejects clipPath; after that, onDraw draws the plain image
     * and no border.
     */
    private boolean clipEnabled = true;

    public static ChangeQuickRedirect patchRedirect;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 20850, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        clipPath = new Path();
        clipEnabled = true;
        // Canvas.clipPath is not supported by hardware acceleration before API 18, so on those
        // versions this view draws in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.CustomRoundAngleImageView);
        cornerRadius = typedArray.getDimensionPixelOffset(WidgetResources.Styleable.CustomRoundAngleImageView_radius, defaultDimen);
        topLeftRadius = typedArray.getDimensionPixelOffset(WidgetResources.Styleable.CustomRoundAngleImageView_topLeftRadius, defaultDimen);
        topRightRadius = typedArray.getDimensionPixelOffset(WidgetResources.Styleable.CustomRoundAngleImageView_topRightRadius, defaultDimen);
        bottomRightRadius = typedArray.getDimensionPixelOffset(WidgetResources.Styleable.CustomRoundAngleImageView_bottomRightRadius, defaultDimen);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(WidgetResources.Styleable.CustomRoundAngleImageView_bottomLeftRadius, defaultDimen);

        // A corner left at zero takes the shared radius: with radius 12 and topLeftRadius 4,
        // top-left stays 4 and the other three corners become 12.
        if (defaultDimen == topLeftRadius) {
            topLeftRadius = cornerRadius;
        }
        if (defaultDimen == topRightRadius) {
            topRightRadius = cornerRadius;
        }
        if (defaultDimen == bottomRightRadius) {
            bottomRightRadius = cornerRadius;
        }
        if (defaultDimen == bottomLeftRadius) {
            bottomLeftRadius = cornerRadius;
        }
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 20851, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw, which builds the path from these values rather than querying the size
        // itself.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 20852, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (clipEnabled) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            try {
                // The path is built only if the corners on each side fit. With top-left 20,
                // top-right 30, bottom-right 10 and bottom-left 20, width and height must both be
                // at least 50 (20 + 30). Otherwise no clip is applied and the image draws
                // unclipped.
                int widthMinRadius = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
                int heightMinRadius = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
                if (viewWidth >= widthMinRadius &&
                        viewHeight >= heightMinRadius) {
                    clipPath.reset();
                    // Traced clockwise from the end of the top-left curve; each corner is a
                    // quadratic curve whose control point is the sharp corner itself, which
                    // approximates a circular arc.
                    clipPath.moveTo(topLeftRadius, 0);
                    clipPath.lineTo(viewWidth - topRightRadius, 0);
                    clipPath.quadTo(viewWidth, 0, viewWidth, topRightRadius);
                    clipPath.lineTo(viewWidth, viewHeight - bottomRightRadius);
                    clipPath.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
                    clipPath.lineTo(bottomLeftRadius, viewHeight);
                    clipPath.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
                    clipPath.lineTo(0, topLeftRadius);
                    clipPath.quadTo(0, 0, topLeftRadius, 0);
                    canvas.clipPath(clipPath);
                }
            } catch (UnsupportedOperationException e) {
                clipEnabled = false;
            }
        }
        super.onDraw(canvas);
        if (!clipEnabled) {
            return;
        }
        // The border reuses the clip path, and the canvas is still clipped, so only the half of
        // the stroke inside the outline is visible.
        if (borderWidth != 0 && borderPaint != null) {
            canvas.drawPath(clipPath, borderPaint);
        }

    }

    /**
     * Arguments run clockwise from top-left; the new radii replace those from XML, and invalidate
     * redraws with the new path.
     */
    public final void setCornerRadii(int topLeftRadius, int topRightRadius,
                                     int bottomRightRadius, int bottomLeftRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(topLeftRadius), new Integer(topRightRadius), new Integer(bottomRightRadius), new Integer(bottomLeftRadius)}, this, patchRedirect, false, 20853, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }

    public final void setCornerRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, patchRedirect, false, 20855, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * A width of zero keeps onDraw from drawing the border; the paint is created once, and after
     * that only its width and color change.
     */
    public final void setBorder(int width, int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(color)}, this, patchRedirect, false, 20856, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        borderWidth = width;
        borderColor = color;

        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
        }
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }
}
