/*
 * Declares the callbacks a home-page host implements. They cover handling an item action with a
 * data manager, tag, extra content and pull-to-refresh flag, binding floor nodes to a home
 * adapter, and managing the header view, header height and scroll position.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.FloorItem;
import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorNode;

import java.util.List;

public interface IndexCallback {
    void onItemAction(final IndexDataManager fetcher,
                      final String tag,
                      final String extraContent,
                      final boolean isPullToRefresh);

    void bindAdapter(HomeAdapter adapter,
                     List<FloorNode> nodes);

    void setHeaderHeight(final int pagerIndex);

    void setHeaderView(final FloorItem headerItem);
    FloorItem getHeaderView();

    void setPosition(final int offset);
}
