/*
 * Gives each grid position a span from its adapter view type; FullSpanDelegate uses the same table
 * to pick full-width staggered items.
 */
package com.dangdang.buy2.legend.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;

public class LegendSpanSize extends GridLayoutManager.SpanSizeLookup {

    private DDCommonAdapter adapter;

    public LegendSpanSize(DDCommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return spanForViewType(adapter.getItemViewType(position));
    }

    // View types listed here take the full row width; all others take one column.
    public static int spanForViewType(int viewType) {
        // Example: a position whose view type is 13 gets 2 and one with type 4 gets 1; the
        // negative types listed here are matched the same way.
        switch (viewType) {
            case -10000:
            case -9996:
            case -9995:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 15:
            case 17:
            case 18:
            case 20:
                return 2;
            default:
                return 1;
        }
    }
}
