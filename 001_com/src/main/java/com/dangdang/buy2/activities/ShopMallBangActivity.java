package com.dangdang.buy2.activities;

/**
 * 店铺热卖榜: the shop ranking variant of PopularityBangBaseActivity (isShop), whose share()
 * shares the prepared shopShareInfo. Its tab fragments (MallBangShopFragment) are not built yet,
 * so the concrete screen is left to a subclass; ShopMallBangFragmentCallback reloads through
 * reloadData.
 */
public abstract class ShopMallBangActivity extends PopularityBangBaseActivity {

    /** Loads the tab data again, as the error layout's retry does. */
    final void reloadData() {
        errorLayoutOnClick();
    }
}
