/*
 * Gives each history list item its view type by returning the HistoryItem's weight, so weights 1,
 * 2 and 3 pick the normal, delete and more holders that HistoryViewHolderFactory creates.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.mastersearch.model.SearchHistory;

public final class HistoryItemTypeResolver extends DefaultVHCallback {
    final MasterHistoryVH historyVH;

    HistoryItemTypeResolver(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return ((SearchHistory.HistoryItem) obj).weight;
    }

}
