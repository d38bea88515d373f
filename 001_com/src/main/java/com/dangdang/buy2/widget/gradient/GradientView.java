/*
 * Paints a plain view's background with one GradientDrawable configured from XML: shape, fill,
 * corner radii, dashed or solid stroke, and an optional gradient with a direction snapped to
 * multiples of 45 degrees. The constructor gathers all attribute values first, releases the
 * TypedArray, then applies them to the drawable and sets it as the background. The public setters,
 * including one for orientation, edit that same lazily created drawable through
 * getGradientDrawable. Every method is preceded by a PatchProxy check that can end it early.
 */
package com.dangdang.buy2.widget.gradient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GradientView extends View{
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the single drawable returned by getGradientDrawable; it is null until that method
     * first runs.
     */
    private GradientDrawable gradientDrawable;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A supported PatchProxy result skips the whole setup, leaving the view without this
        // background.
        if (PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 26592, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientView);

        int type = typedArray.getInt(R.styleable.GradientView_compatShape, 0);
        int solidColor = typedArray.getColor(R.styleable.GradientView_compatSolidColor, Color.TRANSPARENT);
        // compatRadius serves only as the fallback for the four per-corner attributes read next;
        // it is never applied on its own.
        int radius = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatRadius, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatTopLeftRadius, radius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatTopRightRadius, radius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatBottomRightRadius, radius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatBottomLeftRadius, radius);

        // Presence flags are needed because getColor returns transparent both for a missing
        // attribute and for one set to transparent.
        boolean hasUseLevel = typedArray.hasValue(R.styleable.GradientView_compatStartColor);
        boolean hasCenterLevel = typedArray.hasValue(R.styleable.GradientView_compatCenterColor);
        boolean hasEndLevel = typedArray.hasValue(R.styleable.GradientView_compatEndColor);
        int startColor = typedArray.getColor(R.styleable.GradientView_compatStartColor, Color.TRANSPARENT);
        int centerColor = typedArray.getColor(R.styleable.GradientView_compatCenterColor, Color.TRANSPARENT);
        int endColor = typedArray.getColor(R.styleable.GradientView_compatEndColor, Color.TRANSPARENT);
        float gradientCenterX = typedArray.getFloat(R.styleable.GradientView_compatCenterX, 0.5f);
        float gradientCenterY = typedArray.getFloat(R.styleable.GradientView_compatCenterY, 0.5f);

        boolean hasAngle = typedArray.hasValue(R.styleable.GradientView_compatAngle);
        // Truncation to int means fractional angles only match a case when their whole part is a
        // multiple of 45, e.g. 90.5 acts as 90.
        int angle = (int) typedArray.getFloat(R.styleable.GradientView_compatAngle, 0);

        int strokeColor = typedArray.getColor(R.styleable.GradientView_compatStrokeColor, Color.TRANSPARENT);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.GradientView_compatStrokeWidth, 0);
        float strokeDashWidth = typedArray.getDimension(R.styleable.GradientView_compatDashWidth, 0);
        float strokeDashGap = typedArray.getDimension(R.styleable.GradientView_compatDashGap, 0);
        // The array is returned for reuse here, so all reads happen above.
        typedArray.recycle();

        GradientDrawable mGradientDrawable = getGradientDrawable();
        mGradientDrawable.setShape(type);
        mGradientDrawable.setColor(solidColor);
        // With only compatRadius set to 6px, this array is eight 6s, giving four equal circular
        // corners.
        mGradientDrawable.setCornerRadii(new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        });
        mGradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
        if (hasAngle) {
            // Only exact multiples of 45 after the remainder pick a direction: 0 is left-to-right
            // and 90 is bottom-to-top, while 30 or -45 fall to the default.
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
        // The three-color form is chosen only when start, center and end are all set; start and
        // end alone give two stops.
        if (hasUseLevel && hasEndLevel) {
            if (hasCenterLevel) {
                mGradientDrawable.setColors(new int[]{startColor, centerColor, endColor});
            } else {
                mGradientDrawable.setColors(new int[]{startColor, endColor});
            }
        }
        // The center is applied even without a gradient; it only affects how gradient colors are
        // laid out.
        mGradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
        setBackground(mGradientDrawable);
    }

    public final void setSolidColor(int solidColor) {
        if (PatchProxy.proxy(new Object[]{solidColor}, this, quickRedirect, false, 26593, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Calling this after a gradient was set makes the drawable a single color again.
        getGradientDrawable().setColor(solidColor);
    }

    public final void setColors3(int[] colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, quickRedirect, false, 26595, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Switches the background to a gradient of these colors in the drawable's current
        // orientation.
        getGradientDrawable().setColors(colors);
    }

    public final void setCornerRadii3(@Nullable float[] radii) {
        if (PatchProxy.proxy(new Object[]{radii}, this, quickRedirect, false, 26598, new Class[]{float[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The array is expected to hold eight values ordered as in the constructor: top-left,
        // top-right, bottom-right, bottom-left, each as an x, y pair.
        getGradientDrawable().setCornerRadii(radii);
    }

    public final void setOrientation2(GradientDrawable.Orientation orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, quickRedirect, false, 26605, new Class[]{GradientDrawable.Orientation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overrides the direction chosen from compatAngle in the constructor, on the same
        // drawable.
        getGradientDrawable().setOrientation(orientation);
    }

    private GradientDrawable getGradientDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26606, new Class[0], GradientDrawable.class);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        // The first call creates the drawable and later calls return it, so the setters affect the
        // background installed by the constructor.
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }
}
