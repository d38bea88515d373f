/*
 * Opens a shop's page when its pager header is tapped, through the presenter's header navigation.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.utils.StringUtils;

public final class ShopBannerClickListener implements View.OnClickListener {

    final LegendShopPagerAdapter adapter;
    final int position;
    final ShopListModel.ShopItem shopInfo;

    ShopBannerClickListener(LegendShopPagerAdapter adapter, ShopListModel.ShopItem shopInfo, int position) {
        this.adapter = adapter;
        this.shopInfo = shopInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Shops without a jump URL ignore the tap; otherwise the action names the floor by the
        // value adapter.getPosition returns for the bound position.
        if (!StringUtils.isEmpty(shopInfo.shopJumpUrl)) {
            adapter.presenter.header.navigate(
                    LegendParams.forUrl(shopInfo.shopJumpUrl)
                            .setAction("floor=店铺轮播-" + adapter.getPosition(position))
            );
        }
    }
}
