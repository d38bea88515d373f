/*
 * A TextView whose scrollTo override does nothing, so its scroll offset stays where it is.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 不能滚动的 TextView
 */
public class NoScrollTextView extends TextView {

    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The empty body discards every scroll request, including those that View.scrollBy passes
     * through scrollTo.
     */
    @Override
    public void scrollTo(int x, int y) {

    }
}
