/*
 * Product-recommendation floor: data wraps Product2Item entries in a SubDataItem and starts null,
 * while productIds starts empty.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;

/**
 * 商品推荐绑定楼层
 *
 */
public class PhoneProduct2Data extends ShopData {

    public SubDataItem<Product2Item> data = null;
    public String productIds = "";

    /**
     * False by default; nothing in this class ever sets it to true.
     */
    public boolean isLastFloor = false;

    public PhoneProduct2Data() {
        super();
        this.name = "phone_product2";
    }

}
