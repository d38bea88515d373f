/*
 * Large-image ad floor holding a single ImageItem in data, which stays null until set.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

/**
 * 大图广告楼层
 *
 */
public class PhoneAd1Data extends ShopData {

    public ImageItem data;

    public PhoneAd1Data() {
        super();
        this.name = "phone_ad1";
    }

}
