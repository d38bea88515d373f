/*
 * Gives each rank list item its view type: rank products use their own type field, and any other
 * object maps to -1.
 */
package com.dangdang.buy2.shop.fragment.member;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.shop.model.product.RankProductData;

public final class RankItemTypeResolver extends DefaultVHCallback {
    final DDShopRankMemberFragment fragment;

    RankItemTypeResolver(DDShopRankMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemType(int position, Object item) {
        // instanceof is false for null, so a null item also returns -1.
        if (item instanceof RankProductData) {
            return ((RankProductData) item).type;
        }
        return -1;
    }
}
