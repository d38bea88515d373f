/*
 * Gives the star rank list adapter its view types. The type of each row is the viewType field of
 * its StarRank item. getLayoutId maps 0 to the rank item layout and every other value to the
 * footer layout, and getViewTypeCount reports those 2 kinds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.StarRankModel;

import org.byteam.superadapter.IMulItemViewType;

public final class StarRankAdapterProvider implements IMulItemViewType {

    StarRankAdapterProvider(StarRankActivity activity) {
        this.activity = activity;
    }

    final StarRankActivity activity;

    @Override
    public final int getItemViewType(int position, Object o) {
        // Every item passed in must be a StarRankModel.StarRank, or the cast fails.
        return ((StarRankModel.StarRank)o).viewType;
    }

    @Override
    public final int getLayoutId(int position) {
        if (position == 0) {
            return R.layout.item_star_rank;
        }
        return R.layout.footer_star_rank;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
