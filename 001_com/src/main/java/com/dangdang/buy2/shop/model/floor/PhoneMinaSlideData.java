/*
 * Slide floor that reuses the nested single-data type from PhoneSlideData for singleData and keeps
 * its slides as ImageItem entries.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;

import java.util.ArrayList;

public class PhoneMinaSlideData extends ShopData {

    public PhoneSlideData.PhoneSlideShopSingleData singleData;

    public ArrayList<ImageItem> data = new ArrayList<ImageItem>();

    public PhoneMinaSlideData() {
        super();
        this.name = "phone_mina_slide";
    }

}
