/*
 * Gives each item in the activities list a view type: product rows carry their own type, tip
 * entries always get type 2, and any other object gets -1.
 */
package com.dangdang.buy2.shop.fragment.member;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.shop.model.product.ProductAcTips;
import com.dangdang.buy2.shop.model.product.ProductData;

public final class ActivitiesItemTypeResolver extends DefaultVHCallback {
    final DDShopActivitiesMemberFragment fragment;

    ActivitiesItemTypeResolver(DDShopActivitiesMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemType(int position, Object item) {
        // ProductData is tested first, so its own type field decides its row and is not forced to
        // 2.
        if (item instanceof ProductData) {
            return ((ProductData) item).type;
        }
        if (item instanceof ProductAcTips) {
            return 2;
        }
        return -1;
    }
}
