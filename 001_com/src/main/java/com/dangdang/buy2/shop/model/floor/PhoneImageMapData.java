/*
 * Image hot-zone floor: singleData gives one image's URL, width and height, and data lists
 * AreaItem entries.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.AreaItem;

import java.util.ArrayList;

/**
 * 图片热区数据
 *
 */
public class PhoneImageMapData extends ShopData {
    /**
     * Stays null until set, while data starts as an empty list.
     */
    public PhoneImagemapSingleData singleData;
    public ArrayList<AreaItem> data = new ArrayList<AreaItem>();

    public PhoneImageMapData() {
        super();
        this.name = "phone_imagemap";
    }

    public static class PhoneImagemapSingleData {
        public String imageUrl = "";
        /**
         * Width and height are strings, so they must be parsed before any arithmetic.
         */
        public String imageWidth = "";
        public String imageHeight = "";

    }

}
