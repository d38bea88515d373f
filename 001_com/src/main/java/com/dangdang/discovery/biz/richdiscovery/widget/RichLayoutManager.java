/*
 * Every grid position gets a span size of 4, taken from the fixed spanCount field.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public class RichLayoutManager extends GridLayoutManager.SpanSizeLookup {
    private int spanCount = 4;

    @Override
    public int getSpanSize(int position) {
        return spanCount;
    }
}
