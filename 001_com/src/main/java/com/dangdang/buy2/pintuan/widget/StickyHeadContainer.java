package com.dangdang.buy2.pintuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container over the list that holds the sticky copy of the sort header.
 */
public class StickyHeadContainer extends FrameLayout {

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the container back where the layout placed it. */
    public void reset() {
        setTranslationY(0);
    }
}
