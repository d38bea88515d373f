/*
 * Builds a GradientDrawable from the compat* XML attributes and installs it as the layout's
 * background. This gives a ConstraintLayout a shape, fill, per-corner radii, stroke and an
 * optional linear gradient without a separate drawable resource. All the work happens once in the
 * three-argument constructor; the shorter constructors reach it with null attributes and a zero
 * default style. getGradientDrawable lazily creates the single drawable that the constructor
 * configures.
 */
package com.dangdang.buy2.widget.gradient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GradientConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    private GradientDrawable gradientDrawable;

    public GradientConstraintLayout(Context context) {
        this(context, null);
    }

    public GradientConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When PatchProxy reports the call as supported, attribute reading and background setup
        // are skipped entirely.
        if (PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 26532, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientConstraintLayout);
        // The value goes straight to GradientDrawable.setShape, so the default 0 selects a
        // rectangle.
        int shape = typedArray.getInt(R.styleable.GradientConstraintLayout_compatShape, 0);
        @ColorInt int solidColor = typedArray.getColor(R.styleable.GradientConstraintLayout_compatSolidColor, Color.TRANSPARENT);
        int radius = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatRadius, 0);
        // Each corner falls back to compatRadius, so one radius rounds all four corners while a
        // corner-specific value overrides only that corner.
        int radiusTL = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatTopLeftRadius, radius);
        int radiusTR = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatTopRightRadius, radius);
        int radiusBR = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatBottomRightRadius, radius);
        int radiusBL = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatBottomLeftRadius, radius);
        // Presence is checked separately because the colour getters fall back to transparent,
        // which would look the same as an explicit transparent colour.
        boolean hasStartColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_compatStartColor);
        boolean hasCenterColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_compatCenterColor);
        boolean hasEndColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_compatEndColor);
        @ColorInt int startColor = typedArray.getColor(R.styleable.GradientConstraintLayout_compatStartColor, Color.TRANSPARENT);
        @ColorInt int centerColor = typedArray.getColor(R.styleable.GradientConstraintLayout_compatCenterColor, Color.TRANSPARENT);
        @ColorInt int endColor = typedArray.getColor(R.styleable.GradientConstraintLayout_compatEndColor, Color.TRANSPARENT);
        float centerX = typedArray.getFloat(R.styleable.GradientConstraintLayout_compatCenterX, 0.5f);
        float centerY = typedArray.getFloat(R.styleable.GradientConstraintLayout_compatCenterY, 0.5f);
        boolean hasAngle = typedArray.hasValue(R.styleable.GradientConstraintLayout_compatAngle);
        // The angle is read as a float and truncated, so 44.9 becomes 44 and matches no
        // orientation below.
        int angle = (int) typedArray.getFloat(R.styleable.GradientConstraintLayout_compatAngle, 0);
        @ColorInt int strokeColor = typedArray.getColor(R.styleable.GradientConstraintLayout_compatStrokeColor, Color.TRANSPARENT);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_compatStrokeWidth, 0);
        float dashWidth = typedArray.getDimension(R.styleable.GradientConstraintLayout_compatDashWidth, 0);
        float dashGap = typedArray.getDimension(R.styleable.GradientConstraintLayout_compatDashGap, 0);
        // Every value has been copied into locals by now, so the array can be recycled; it must
        // not be read after this.
        typedArray.recycle();
        // 将数据设置给 GradientDrawable
        GradientDrawable drawable = getGradientDrawable();
        // 矩形： rectangle ，圆形：oval
        drawable.setShape(shape);
        // 填充色
        drawable.setColor(solidColor);
        // 圆角。
        float[] corner = new float[8];
        // Radii go in x,y pairs per corner in the order top-left, top-right, bottom-right,
        // bottom-left, as setCornerRadii expects, so each corner is circular.
        corner[0] = radiusTL;
        corner[1] = radiusTL;
        // 按照上右下左的顺序，顺时针：
        corner[2] = radiusTR;
        corner[3] = radiusTR;
        corner[4] = radiusBR;
        corner[5] = radiusBR;
        corner[6] = radiusBL;
        corner[7] = radiusBL;
        drawable.setCornerRadii(corner);
        // 边框宽度、颜色、虚线宽度、间隔 （虚线和间隔为 0 时表示实线）
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        // Without compatAngle the drawable keeps its own default orientation.
        if (hasAngle) {
            //角度， 0 对应 3 点钟； 90 对应 12 点钟。
            int diff = angle % 360;
            // Only multiples of 45 match a case; other angles keep left-to-right. Java's remainder
            // keeps the sign, so 405 gives 45 (bottom-left to top-right) while -90 stays -90 and
            // stays left-to-right.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            switch (diff) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            drawable.setOrientation(orientation);
        }
        // 渐变颜色
        if (hasStartColor && hasEndColor) {
            if (hasCenterColor) {
                drawable.setColors(new int[]{startColor, centerColor, endColor});
            } else {
                drawable.setColors(new int[]{startColor, endColor});
            }
        }
        // 渐变中心
        drawable.setGradientCenter(centerX, centerY);
        // Replaces any background the superclass constructor applied from the same attributes.
        setBackground(drawable);
    }

    /**
     * Creates the drawable on the first call and returns that same instance afterwards, so every
     * caller works on the one drawable that becomes the background; if PatchProxy reports the call
     * as supported, its result is returned instead.
     */
    private GradientDrawable getGradientDrawable() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26546, new Class[0], GradientDrawable.class);
        if (patchProxyResult.isSupported) {
            return (GradientDrawable) patchProxyResult.result;
        }
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }
}
