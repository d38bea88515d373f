/*
 * A FlexboxLayoutManager that reports it can never scroll vertically; it keeps the owning
 * LegendCategoryTagsView, which this class does not read.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

class NonScrollLayoutManager extends FlexboxLayoutManager {

    final LegendCategoryTagsView tagsView;

    NonScrollLayoutManager(LegendCategoryTagsView tagsView, Context context) {
        super(context);
        this.tagsView = tagsView;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
