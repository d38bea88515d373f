/*
 * Feed view type for an empty entry: it reports no sub view types, returns the item itself cast to
 * FeedInfo, and inflates the item_main_empty layout.
 */
package com.dangdang.business.feed;

import com.dangdang.business.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.model.FeedItemViewType;

/**
 * <p>
 * 空显示
 */
public class EmptyFeedViewType extends FeedItemViewType {

    public EmptyFeedViewType() {
        super();
    }

    @Override
    public FeedInfo getFeedInfo(int type, Object item) {
        // Casts without a check; item must be a FeedInfo or null.
        return (FeedInfo) item;
    }

    @Override
    public int getSonItemViewType(int type, Object item) {
        return -1;
    }

    @Override
    public int getSonLayoutId(int viewType) {
        return R.layout.item_main_empty;
    }

    @Override
    public int getSonTypeCount() {
        return 0;
    }
}
