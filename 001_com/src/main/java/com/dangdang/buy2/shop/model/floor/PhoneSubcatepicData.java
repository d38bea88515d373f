/*
 * Borderless product-picture floor holding ImageItem entries in a list that starts empty, with its
 * floor key set in name by the constructor.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

/**
 * 无边框产品图片
 *
 */
public class PhoneSubcatepicData extends ShopData {


    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();

    public PhoneSubcatepicData() {
        super();
        this.name = "phone_subcatepic";
    }
}
