/*
 * An ImageView whose measured height can be tied to its width by a ratio, for cells in a staggered
 * grid. setHeightRatio stores the ratio and asks for a new layout, and onMeasure then sizes the
 * view from it.
 */
package com.dangdang.core.ui.waterfall.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 瀑布流效果
 */
public class DynamicHeightImageView extends ImageView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Height divided by width. Zero, the default, means the view measures as a plain ImageView.
     */
    private double heightRatio;

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public final void setHeightRatio(double ratio) {
        // When the Robust PatchProxy reports the call as supported, a patch has handled it and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{new Double(ratio)}, this, patchRedirect, false, 29411, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Skipping an unchanged ratio avoids a needless layout pass.
        if (ratio != this.heightRatio) {
            this.heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 29412, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A ratio that is zero, negative or NaN fails the > 0 test and falls back to normal
        // measuring. Otherwise the height is width times ratio, truncated: width 300 with ratio
        // 1.5 gives 450.
        if (!(this.heightRatio > 0.0d)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (((double) width) * this.heightRatio));
    }
}
