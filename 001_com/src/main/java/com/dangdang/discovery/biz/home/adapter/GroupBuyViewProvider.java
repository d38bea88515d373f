/*
 * Tells the group-buy multi-type adapter which layout each row uses. A row flagged isFooter gets
 * the footer layout, and every other row gets the product layout.
 */
package com.dangdang.discovery.biz.home.adapter;

import com.dangdang.discovery.R;
import com.dangdang.business.model.FeedInfo;

import org.byteam.superadapter.IMulItemViewType;

public final class GroupBuyViewProvider implements IMulItemViewType {

    final FeedGroupBuyAdapter adapter;

    GroupBuyViewProvider(FeedGroupBuyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // Items must be FeedProductInfo, or this cast throws.
        FeedInfo.FeedProductInfo info = (FeedInfo.FeedProductInfo) item;
        // The footer is view type 1 and a product is type 0, within the count of two above.
        if (info.isFooter) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type except 1 maps to the group-buy product layout.
        if (viewType == 1) {
            return R.layout.item_feed_groupbuy_footer;
        }
        return R.layout.item_feed_groupbuy_product;
    }
}
