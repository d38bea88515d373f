/*
 * Generic ad floor with an ImageItem list that starts empty; it does not assign name itself.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

/**
 * 广告楼层(通用 )
 *
 */
public class PhoneAdArrayData extends ShopData {
    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();
}
