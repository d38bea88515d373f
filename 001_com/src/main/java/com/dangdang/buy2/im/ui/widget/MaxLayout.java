/*
 * Caps a FrameLayout's measured width at a share of the screen width, taken from the widthPercent
 * XML attribute. The constructors that receive attributes compute maxWidth once in
 * applyAttributes. onMeasure swaps in an AT_MOST bound when that cap is positive. The
 * single-argument constructor leaves maxWidth at -1, so no cap applies.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap in pixels. Zero or less means the parent's width spec is used unchanged.
     */
    private int maxWidth;
    private float percentFloat;
    private int widthPercent;

    public MaxLayout(Context context) {
        super(context);
        this.widthPercent = -1;
        this.percentFloat = -1.0f;
        this.maxWidth = -1;
    }

    public MaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.widthPercent = -1;
        this.percentFloat = -1.0f;
        this.maxWidth = -1;
        applyAttributes(context, attrs);
    }

    public MaxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.widthPercent = -1;
        this.percentFloat = -1.0f;
        this.maxWidth = -1;
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 13035, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ImResources.ImAttrs.MaxLayout);
        if (typedArray != null) {
            this.widthPercent = typedArray.getInt(ImResources.ImAttrs.MaxLayout_widthPercent, -1);
            this.percentFloat = typedArray.getFloat(ImResources.ImAttrs.MaxLayout_percentFloat, -1.0f);
            typedArray.recycle();
        }
        // Example: widthPercent 80 on a 1080 px wide display gives 0.8 and a maxWidth of 864. With
        // the attribute absent, -1 gives -0.01 and a maxWidth of -10, which onMeasure treats as no
        // cap.
        float f = ((float) this.widthPercent) / 100.0f;
        // The cap comes from the display width at construction time and is not recomputed later.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.maxWidth = (int) (((float) displayMetrics.widthPixels) * f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 13036, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // When capped, the parent's width spec is replaced by AT_MOST maxWidth whatever its
            // mode. The layout can then be narrower than maxWidth but never wider.
            super.onMeasure(this.maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.AT_MOST) : widthMeasureSpec, heightMeasureSpec);
        }
    }
}
