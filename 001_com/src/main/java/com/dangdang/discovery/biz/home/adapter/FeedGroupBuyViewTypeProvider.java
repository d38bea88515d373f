/*
 * Tells the multi-type group-buy adapter which layout each product uses. Items flagged isFooter
 * get view type 1 and the footer layout; every other item gets type 0 and the normal item layout.
 */
package com.dangdang.discovery.biz.home.adapter;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.R;

import org.byteam.superadapter.IMulItemViewType;

/**
 * 团购图书最后一个Item样式和正常图书不一样
 */
public final class FeedGroupBuyViewTypeProvider implements IMulItemViewType {
    final FeedGroupBuyAdapter feedAdapter;

    FeedGroupBuyViewTypeProvider(FeedGroupBuyAdapter adapter) {
        feedAdapter = adapter;
    }

    @Override
    public final int getItemViewType(int position, Object data) {
        // The data must be a FeedProductInfo, because any other type fails the cast.
        return ((FeedInfo.FeedProductInfo) data).isFooter ? 1 : 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_feed_sub_group_buy_footer : R.layout.item_feed_sub_group_buy;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
