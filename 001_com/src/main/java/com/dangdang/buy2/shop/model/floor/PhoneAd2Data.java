/*
 * Ad-group floor holding several ImageItem entries and a picture height kept as a string.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

/**
 * 广告楼层组
 *
 */
public class PhoneAd2Data extends ShopData {

    public String picHeight;// 图片高度
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();

    public PhoneAd2Data() {
        super();
        this.name = "phone_ad2";
    }
}
