/*
 * Product-list floor holding ProductTabItem entries in a list that starts empty; apart from its
 * name key it is the same as PhoneTabProduct10Data.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;

import java.util.ArrayList;

/**
 * 商品列表楼层
 *
 */
public class PhoneTabProduct200Data extends ShopData {

    public ArrayList<ProductTabItem> data = new ArrayList<ProductTabItem>();

    public PhoneTabProduct200Data() {
        super();
        this.name = "phone_tab_product200";
    }

}
