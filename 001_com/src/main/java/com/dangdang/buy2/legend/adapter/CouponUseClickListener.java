/*
 * Opens a shop card's promotion link through the adapter's presenter header, tagging the
 * navigation with a fixed action string.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.utils.StringUtils;

/**
 * A tap on one of a shop card's promotion tags: opens the promotion's link.
 */
public final class CouponUseClickListener implements View.OnClickListener {
    final LegendShopPagerAdapter adapter;
    final ShopListModel.PromoItem promo;

    CouponUseClickListener(LegendShopPagerAdapter adapter, ShopListModel.PromoItem promo) {
        this.adapter = adapter;
        this.promo = promo;
    }

    @Override
    public final void onClick(View v) {
        // A promotion with no jump URL does nothing, so a tag without a link is inert when tapped.
        if (!StringUtils.isEmpty(promo.jumpUrl)) {
            adapter.presenter.header.navigate(LegendParams.forUrl(promo.jumpUrl).setAction("floor=店铺推荐词"));
        }
    }
}
