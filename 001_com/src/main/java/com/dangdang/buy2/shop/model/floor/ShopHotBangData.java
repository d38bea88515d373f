/*
 * Hot-sales ranking floor whose entries reuse SearchProductItem from the search model package; the
 * list starts empty, and the constructor sets the floor key in name.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.search.SearchProductItem;

import java.util.ArrayList;

/**
 * 热销榜单
 *
 */
public class ShopHotBangData extends ShopData {


    public ArrayList<SearchProductItem> data = new ArrayList<SearchProductItem>();

    public ShopHotBangData() {
        super();
        this.name = "shop_hot_bang";
    }
}
