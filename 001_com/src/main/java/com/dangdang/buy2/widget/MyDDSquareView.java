/*
 * Deprecated RelativeLayout subclass that adds no drawing or layout of its own; its public static
 * spanCount starts at 4 and can be changed by any caller.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@Deprecated
public class MyDDSquareView extends RelativeLayout{
    public static int spanCount = 4;
    public MyDDSquareView(Context context) {
        this(context, null);
    }

    public MyDDSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDDSquareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
