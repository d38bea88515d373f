/*
 * Chooses the row layout for the shop list, using two view types. Items flagged isFooter get type
 * 1 and the footer layout; every other item gets type 0 and the shop row layout.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.ShopMallData;

import org.byteam.superadapter.IMulItemViewType;

public final class MallBangShopLayoutProvider implements IMulItemViewType {
    final MallBangShopListAdapter adapter;

    MallBangShopLayoutProvider(MallBangShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        // Each item must be a ShopMallData, otherwise this cast throws ClassCastException.
        if (((ShopMallData) item).isFooter) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_mall_home_shop_footer;
        }
        return R.layout.item_mall_bang_shop_list;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover both type values returned above, 0 and 1.
        return 2;
    }
}
