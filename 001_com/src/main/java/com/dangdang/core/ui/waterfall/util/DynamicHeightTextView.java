/*
 * A TextView that measures its height as its width times heightRatio when that ratio is above
 * zero, and otherwise measures like any TextView.
 */
package com.dangdang.core.ui.waterfall.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DynamicHeightTextView extends TextView {
    public static ChangeQuickRedirect patchRedirect;
    private double heightRatio;

    public DynamicHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the PatchProxy check reports the call as handled by a patch, measuring stops here.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 29414, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // NaN, zero and negative ratios all fail the > 0 test. With a positive ratio, width 200
        // and ratio 0.75 measure 150 high, truncated to an int.
        if (!(this.heightRatio > 0.0d)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (((double) width) * this.heightRatio));
    }
}
