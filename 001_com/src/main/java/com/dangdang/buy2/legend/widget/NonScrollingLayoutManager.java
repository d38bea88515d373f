/*
 * Lays views out with flexbox wrapping but reports that it cannot scroll vertically, so its
 * content never scrolls vertically inside it.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class NonScrollingLayoutManager extends FlexboxLayoutManager {
    final LegendCategoryTagsView owner;

    NonScrollingLayoutManager(LegendCategoryTagsView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
