/*
 * The adapter, the shop and the card's position are captured when the card is bound. The banner
 * URL is read from the shop only when the card is tapped.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.utils.StringUtils;

/**
 * A tap on a shop card's banner picture: opens the banner's link, reported as the shop carousel's
 * page.
 */
public final class DismissClickListener implements View.OnClickListener {
    final LegendShopPagerAdapter adapter;
    final ShopListModel.ShopItem shopInfo;
    final int position;

    DismissClickListener(LegendShopPagerAdapter adapter, ShopListModel.ShopItem shopInfo, int position) {
        this.adapter = adapter;
        this.shopInfo = shopInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty banner URL makes the tap do nothing.
        if (!StringUtils.isEmpty(shopInfo.bannerJumpUrl)) {
            // The action's floor label ends with adapter.getPosition(position), not with the raw
            // position passed in.
            adapter.presenter.header.navigate(LegendParams.forUrl(shopInfo.bannerJumpUrl)
                    .setAction("floor=店铺轮播-" + adapter.getPosition(position)));
        }
    }
}
