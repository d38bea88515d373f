/*
 * A TextView built from XML that sets up a reusable Rect for text bounds and a gradient offset
 * that starts at zero.
 */
package com.dangdang.buy2.paycenter.v.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientColorTextView extends TextView {
    private Rect textBounds;
    private int gradientOffset = 0;

    public GradientColorTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
    }
}
