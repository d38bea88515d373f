/*
 * Span sizes for the special grid's two columns: with hasMore, positions below flagCount take one
 * span and the rest take both.
 */
package com.dangdang.buy2.pintuan;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpecialSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PinTuanSpecialActivity activity;
    final boolean hasMore;
    final int flagCount;

    SpecialSpanSizeLookup(PinTuanSpecialActivity activity, boolean hasMore, int flagCount) {
        this.activity = activity;
        this.hasMore = hasMore;
        this.flagCount = flagCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (this.hasMore) {
            // Example: flagCount 4 gives positions 0-3 one span and position 4 two spans.
            return position < this.flagCount ? 1 : 2;
        } else {
            return 1;
        }
    }
}
