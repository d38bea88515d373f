/*
 * Adapts order-detail recommendation models to the shared feed adapter, where each item is an
 * OrderDetailRecommendModel that supplies both its FeedInfo and its view type. Three child view
 * types are declared, and getSonLayoutId maps each one to a layout.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.biz.home.ui.BaseFeedAdapter;
import com.dangdang.model.OrderDetailRecommendModel;

public final class OrderRecommendFeedAdapter extends BaseFeedAdapter {
    @Override
    public final FeedInfo getFeedInfo(int position, Object associatedModel) {
        return ((OrderDetailRecommendModel) associatedModel).feedInfo;
    }

    @Override
    public final int getSonItemViewType(int position, Object associatedModel) {
        return ((OrderDetailRecommendModel) associatedModel).type;
    }

    @Override
    public final int getSonTypeCount() {
        return 3;
    }

    @Override
    public final int getSonLayoutId(int viewType) {
        // Types 0, 1 and 2 get the divider, recommend view and floor title layouts; any other
        // value falls back to the recommend view rather than failing.
        switch (viewType) {
            case 0:
                return R.layout.logistics_recommend_divider;
            case 1:
                return R.layout.agile_mydd_recommend_view;
            case 2:
                return R.layout.book_detail_floor_title;
            default:
                return R.layout.agile_mydd_recommend_view;
        }
    }
}
