/*
 * Grid layout manager whose RecyclerView cannot scroll horizontally or vertically, because both
 * scroll checks return false.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollLayoutManager extends GridLayoutManager {
    public NoScrollLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The attribute-set constructor lets it be named in a layout XML.
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
