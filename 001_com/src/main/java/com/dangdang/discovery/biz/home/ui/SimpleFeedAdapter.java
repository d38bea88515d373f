/*
 * Feed adapter whose items are FeedInfo objects themselves and which adds no sub-types, so there
 * are 12 view types in total.
 */
package com.dangdang.discovery.biz.home.ui;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.business.model.FeedInfo;

public class SimpleFeedAdapter extends BaseFeedAdapter {
    @Override
    public int getSonItemViewType(int position, Object item) {
        // getItemViewType turns this -1 into 12 + (-1) = 11, so an item whose FeedInfo maps to no
        // built-in type gets view type 11 and its layout.
        return -1;
    }

    @Override
    public int getSonTypeCount() {
        return 0;
    }

    @Override
    public int getSonLayoutId(int viewType) {
        // Returned for view types that getLayoutId doesn't map itself, such as 0.
        return DiscoveryResources.LayoutRes2.feed_item_default;
    }

    @Override
    public FeedInfo getFeedInfo(int position, Object item) {
        return (FeedInfo) item;
    }
}
