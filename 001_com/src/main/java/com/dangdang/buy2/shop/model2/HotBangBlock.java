package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.rank.HotBangItem;

import java.util.ArrayList;

/**
 * Unlike the other blocks here, its type uses the "shop_" prefix.
 */
public final class HotBangBlock extends ShopLinkInfo {
    public ArrayList<HotBangItem> bangs = new ArrayList<>();

    public HotBangBlock() {
        this.moduleType = "shop_hot_bang";
    }
}
