/*
 * Builds a GradientDrawable background for a text view from XML attributes: shape, solid fill,
 * per-corner radii, a stroke with optional dashes, and an optional two- or three-color gradient
 * with orientation and center. The constructor reads every attribute, recycles the TypedArray,
 * configures one drawable and installs it with setBackground. Each later setter goes through
 * getGradientDrawable, which creates that drawable lazily and then reuses it, so the setters
 * change the installed background. Each method first asks PatchProxy and returns at once when it
 * reports the call as supported.
 */
package com.dangdang.buy2.widget.gradient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GradientTextView extends AppCompatTextView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays null until getGradientDrawable first runs, then is shared by the constructor and every
     * setter.
     */
    private GradientDrawable gradientDrawable;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports this call as supported, no attribute is read and no background
        // is installed.
        if (PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 26577, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView);

        // Shape defaults to 0, which GradientDrawable treats as RECTANGLE.
        int type = typedArray.getInt(R.styleable.GradientTextView_compatShape, 0);
        int solidColor = typedArray.getColor(R.styleable.GradientTextView_compatSolidColor, Color.TRANSPARENT);
        int radius = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatRadius, 0);
        // Each corner falls back to compatRadius when its own attribute is absent; with
        // compatRadius 8px and compatTopLeftRadius 4px the corners become 4, 8, 8, 8.
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatTopLeftRadius, radius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatTopRightRadius, radius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatBottomRightRadius, radius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatBottomLeftRadius, radius);

        // hasValue tells a missing color apart from one set explicitly to transparent, and only
        // these presence flags decide below whether a gradient is built.
        boolean hasUseLevel = typedArray.hasValue(R.styleable.GradientTextView_compatStartColor);
        boolean hasCenterLevel = typedArray.hasValue(R.styleable.GradientTextView_compatCenterColor);
        boolean hasEndLevel = typedArray.hasValue(R.styleable.GradientTextView_compatEndColor);
        int startColor = typedArray.getColor(R.styleable.GradientTextView_compatStartColor, Color.TRANSPARENT);
        int centerColor = typedArray.getColor(R.styleable.GradientTextView_compatCenterColor, Color.TRANSPARENT);
        int endColor = typedArray.getColor(R.styleable.GradientTextView_compatEndColor, Color.TRANSPARENT);
        float gradientCenterX = typedArray.getFloat(R.styleable.GradientTextView_compatCenterX, 0.5f);
        float gradientCenterY = typedArray.getFloat(R.styleable.GradientTextView_compatCenterY, 0.5f);

        boolean hasAngle = typedArray.hasValue(R.styleable.GradientTextView_compatAngle);
        // The angle is read as a float and truncated, so 45.9 becomes 45 and still matches the 45
        // case.
        int angle = (int) typedArray.getFloat(R.styleable.GradientTextView_compatAngle, 0);

        int strokeColor = typedArray.getColor(R.styleable.GradientTextView_compatStrokeColor, Color.TRANSPARENT);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.GradientTextView_compatStrokeWidth, 0);
        float strokeDashWidth = typedArray.getDimension(R.styleable.GradientTextView_compatDashWidth, 0);
        float strokeDashGap = typedArray.getDimension(R.styleable.GradientTextView_compatDashGap, 0);
        // Every value is read before the array is recycled; typedArray must not be used after this
        // point.
        typedArray.recycle();

        GradientDrawable mGradientDrawable = getGradientDrawable();
        mGradientDrawable.setShape(type);
        mGradientDrawable.setColor(solidColor);
        // GradientDrawable takes eight values, an x and a y radius per corner in the order
        // top-left, top-right, bottom-right, bottom-left, so each radius is repeated to keep that
        // corner circular.
        mGradientDrawable.setCornerRadii(new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        });
        // A dash width of 0 draws a continuous stroke, and a stroke width of 0 draws no visible
        // stroke.
        mGradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
        if (hasAngle) {
            // Java's remainder keeps the sign, so 405 maps to 45, but -90 stays -90 and lands in
            // the default case.
            switch ((angle % 360)) {
                case 0:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
                case 45:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                    break;
                case 90:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    break;
                case 135:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                    break;
                case 180:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                    break;
                case 225:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                    break;
                case 270:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
                case 315:
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                    break;
                default:
                    // angles that are not a multiple of 45 fall back to left-to-right
                    mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
            }
        }
        // A gradient needs both a start and an end color; a lone start or center color is ignored.
        // Because setColors runs after setColor, a gradient replaces the solid fill.
        if (hasUseLevel && hasEndLevel) {
            if (hasCenterLevel) {
                mGradientDrawable.setColors(new int[]{startColor, centerColor, endColor});
            } else {
                mGradientDrawable.setColors(new int[]{startColor, endColor});
            }
        }
        // The center is given as fractions of the bounds, so the 0.5, 0.5 default puts it in the
        // middle.
        mGradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
        setBackground(mGradientDrawable);
    }

    public final void setSolidColor(int solidColor) {
        if (PatchProxy.proxy(new Object[]{solidColor}, this, quickRedirect, false, 26578, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // setColor turns the shared drawable back into a single color, dropping any gradient
        // colors set earlier.
        getGradientDrawable().setColor(solidColor);
    }

    public final void setColors2(int[] colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, quickRedirect, false, 26580, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The array goes straight to the drawable and replaces any solid fill with a gradient of
        // these colors.
        getGradientDrawable().setColors(colors);
    }

    public final void setCornerRadius2(float radius) {
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, quickRedirect, false, 26581, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Applies one radius to all four corners and supersedes per-corner radii set earlier.
        getGradientDrawable().setCornerRadius(radius);
    }

    public final void setCornerRadii2(@Nullable float[] radii) {
        if (PatchProxy.proxy(new Object[]{radii}, this, quickRedirect, false, 26583, new Class[]{float[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Expects eight values, an x/y pair per corner, in the same order the constructor uses.
        getGradientDrawable().setCornerRadii(radii);
    }

    private GradientDrawable getGradientDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26591, new Class[0], GradientDrawable.class);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        // Because creation is lazy, the constructor's call builds the drawable and each later call
        // returns that same instance, unless PatchProxy supplies a result instead.
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }
}
