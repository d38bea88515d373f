/*
 * Tells the multi-type adapter which layout each recommend feed row uses. A row whose isFooter
 * flag is set gets the footer layout, and every other row gets the product layout.
 */
package com.dangdang.discovery.biz.home.adapter;

import com.dangdang.discovery.R;
import com.dangdang.business.model.FeedInfo;

import org.byteam.superadapter.IMulItemViewType;

public final class FeedRecommendViewProvider implements IMulItemViewType {

    final FeedRecommendAdapter adapter;

    FeedRecommendViewProvider(FeedRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // The cast assumes every item in this adapter is a FeedProductInfo.
        FeedInfo.FeedProductInfo info = (FeedInfo.FeedProductInfo) item;
        // The footer is type 1 and products are type 0, matching the two types counted above.
        if (info.isFooter) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than 1 falls through to the product layout.
        if (viewType == 1) {
            return R.layout.item_feed_recommend_footer;
        }
        return R.layout.item_feed_recommend_product;
    }
}
