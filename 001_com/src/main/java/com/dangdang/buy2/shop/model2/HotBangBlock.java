/*
 * Block holding SearchProductItem entries in bangs, a list that starts empty. Its constructor sets
 * imageUrl to shop_hot_bang.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.search.SearchProductItem;

import java.util.ArrayList;

public final class HotBangBlock extends ShopLinkInfo {
    public ArrayList<SearchProductItem> bangs = new ArrayList<>();

    public HotBangBlock() {
        this.imageUrl = "shop_hot_bang";
    }
}
