/*
 * RelativeLayout whose height is forced to its measured width, for grid tiles.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareItemLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 26404, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getDefaultSize with a zero minimum takes the spec size for AT_MOST or EXACTLY and 0 for
        // UNSPECIFIED; only the width result is used below.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Use the measured width for both dimensions so the item stays square
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Width is passed as both specs: a 300 px wide parent spec yields a 300 by 300 layout
        // whatever height was offered, and an UNSPECIFIED width gives 0 by 0.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
