/*
 * Tells the feed framework how order-detail recommendation entries map to sub item types and
 * layouts. The type and feed info are read straight from each OrderDetailRecommendModel, and the
 * type then selects the row layout.
 */
package com.dangdang.adapter;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.model.FeedItemViewType;
import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailRecommendModel;

public final class OrderDetailRecommendViewType extends FeedItemViewType {

        @Override
        public final int getSonTypeCount() {
            return 3;
        }

        @Override
        public final int getSonItemViewType(int i, Object obj) {
            // The object must be an OrderDetailRecommendModel, or the cast throws
            // ClassCastException; its type field is returned unchanged.
            OrderDetailRecommendModel orderDetailRecommendModel = (OrderDetailRecommendModel) obj;
            return orderDetailRecommendModel.type;
        }

        @Override
        public final FeedInfo getFeedInfo(int i, Object obj) {
            OrderDetailRecommendModel orderDetailRecommendModel = (OrderDetailRecommendModel) obj;
            return orderDetailRecommendModel.feedInfo;
        }

        @Override
        public final int getSonLayoutId(int i) {
            // Types 0, 1 and 2 map to three distinct layouts; any other value falls back to the
            // same layout as type 1.
            switch (i) {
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
