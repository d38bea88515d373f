package com.dangdang.buy2.mastersearch.vh;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.mastersearch.model.SearchHistory;

/**
 * Gives each history chip its view type: the item's weight (1 a word, 3 the "more" entry).
 */
final class ArchiveDeleteHost extends DefaultVHCallback {
    final MasterHistoryVH historyVH;

    ArchiveDeleteHost(MasterHistoryVH historyVH) {
        this.historyVH = historyVH;
    }

    @Override
    public final int getItemType(int position, Object item) {
        return ((SearchHistory.HistoryItem) item).weight;
    }
}
