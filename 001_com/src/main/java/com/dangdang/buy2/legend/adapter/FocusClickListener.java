/*
 * Starts a follow or unfollow for one shop from that shop's follow button.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.widget.EasyTextView;

public final class FocusClickListener implements View.OnClickListener {

    final LegendShopPagerAdapter adapter;
    final TextView button;
    final ShopListModel.ShopItem shopInfo;

    FocusClickListener(LegendShopPagerAdapter adapter, ShopListModel.ShopItem shopInfo, TextView button) {
        this.adapter = adapter;
        this.shopInfo = shopInfo;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // toggleFollow reads the shop and button from these adapter fields, so they must be set
        // before the call; the last tapped shop overwrites any earlier one.
        adapter.focusShop = shopInfo;
        adapter.focusButton = (EasyTextView) button;
        adapter.toggleFollow();
    }
}
