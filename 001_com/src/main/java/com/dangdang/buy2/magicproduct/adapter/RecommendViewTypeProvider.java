/*
 * Picks one of two layouts for each product in a recommendation list from its productTopBotType: 0
 * gives the product item layout, and any other value gives the "more" header layout.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.dangdang.business.product.R;
import com.dangdang.model.BaseProductInfo;

import org.byteam.superadapter.IMulItemViewType;

/**
 * 描述：相似商品
 */
public final class RecommendViewTypeProvider implements IMulItemViewType {

    RecommendViewTypeProvider() {
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position, Object o) {
        BaseProductInfo product = (BaseProductInfo) o;
        // The type count is 2, so this value should be 0 or 1; any other value is still returned
        // as it is.
        return product.productTopBotType;
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.magic_item_similar_product : R.layout
                .magic_product_rec_more_header;
    }
}
