/*
 * Chooses between two row layouts for FeedRecommendAdapter: an item flagged isFooter is type 1 and
 * gets the footer layout, and every other item is type 0 and gets the product layout.
 */
package com.dangdang.business.adapter;

import com.dangdang.business.R;
import com.dangdang.business.model.FeedInfo;

/**
 * FeedRecommendAdapter的ViewType管理
 *
 */
public final class FeedRecommendLayoutProvider implements org.byteam.superadapter.IMulItemViewType {
    final FeedRecommendAdapter adapter;

    FeedRecommendLayoutProvider(FeedRecommendAdapter feedRecommendAdapter) {
        this.adapter = feedRecommendAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        return ((FeedInfo.FeedProductInfo) obj).isFooter ? 1 : 0;
    }

    @Override
    public final int getLayoutId(int i) {
        // Any type other than 1 gets the product layout.
        return i == 1 ? R.layout.item_feed_sub_recommend_footer : R.layout.item_feed_sub_recommend_product;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
