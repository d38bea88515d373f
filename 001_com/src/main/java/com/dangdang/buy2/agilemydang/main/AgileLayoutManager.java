/*
 * Span-size lookup for a GridLayoutManager that gives every position the same span count, fixed
 * when the lookup is constructed.
 */
package com.dangdang.buy2.agilemydang.main;

import androidx.recyclerview.widget.GridLayoutManager;

public class AgileLayoutManager extends GridLayoutManager.SpanSizeLookup {

    private int spanSize;

    public AgileLayoutManager(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return spanSize;
    }
}
