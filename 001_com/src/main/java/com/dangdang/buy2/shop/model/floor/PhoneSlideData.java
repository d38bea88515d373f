/*
 * Slideshow floor: the slides as ImageItem entries, an optional singleData with commend text and a
 * link type and value, and a minaBackPic string.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

/**
 * 幻灯片楼层
 *
 */
public class PhoneSlideData extends ShopData {

    /**
     * Stays null until set; PhoneMinaSlideData also uses this nested type.
     */
    public PhoneSlideShopSingleData singleData;

    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();
    /**
     * Empty string by default, not null.
     */
    public String minaBackPic = "";

    public PhoneSlideData() {
        super();
        this.name = "phone_slide";
    }

    public static class PhoneSlideShopSingleData {
        public String commendText = "";
        public String type = "";
        public String value = "";

    }

}
