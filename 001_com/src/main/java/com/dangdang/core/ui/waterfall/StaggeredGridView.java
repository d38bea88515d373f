package com.dangdang.core.ui.waterfall;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The waterfall (staggered) grid of the product lists, laid out by the Etsy staggered grid
 * library.
 */
public class StaggeredGridView extends com.etsy.android.grid.StaggeredGridView {

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
