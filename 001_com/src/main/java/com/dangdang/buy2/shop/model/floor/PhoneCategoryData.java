/*
 * Category floor holding ImageItem entries in a list that starts empty; the constructor tags each
 * instance with its floor key in name.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

/**
 * 商品分类楼层
 *
 */
public class PhoneCategoryData extends ShopData {

    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();

    public PhoneCategoryData() {
        super();
        this.name = "phone_category";
    }

}
