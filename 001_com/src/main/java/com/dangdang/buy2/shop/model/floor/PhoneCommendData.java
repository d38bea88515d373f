/*
 * Recommended-product floor: the product ids as one string, and ImageItem entries wrapped in a
 * SubDataItem that stays null until set.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;

/**
 * 推荐产品楼层
 *
 */
public class PhoneCommendData extends ShopData {

    public String productIds;
    public SubDataItem<ImageItem> data;

    public PhoneCommendData() {
        super();
        // This is the same key that DDPhoneCommendData uses.
        this.name = "phone_commend";
    }
}
