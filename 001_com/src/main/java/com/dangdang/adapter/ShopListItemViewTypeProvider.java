/*
 * Maps shop-list items to row layouts for the multi-type adapter. Items flagged isFooter use view
 * type 1 and the footer layout; all others use type 0 and the shop row.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.ShopMallData;

import org.byteam.superadapter.IMulItemViewType;

public final class ShopListItemViewTypeProvider implements IMulItemViewType {

    final MallBangShopListAdapter adapter;

    ShopListItemViewTypeProvider(MallBangShopListAdapter mallBangShopListAdapter) {
        this.adapter = mallBangShopListAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        // Every item must be a ShopMallData, or this cast throws.
        return !((ShopMallData) obj).isFooter ? 0 : 1;
    }

    @Override
    public final int getLayoutId(int i) {
        if (i == 1) {
            return R.layout.item_mall_home_shop_footer;
        }
        return R.layout.item_mall_bang_shop_list;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
