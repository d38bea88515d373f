/*
 * Floor data for a recommended product match, holding a link type, value and title, the product
 * ids as one string, and the product list.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

import java.util.ArrayList;

/**
 * 推荐产品搭配楼层
 *
 */
public class DDPhoneCommendData extends ShopData {

    public String type;
    public String value;
    public String title;
    public String productIds;

    public ArrayList<DDProductItem> productInfos = new ArrayList<DDProductItem>();

    public DDPhoneCommendData() {
        super();
        // PhoneCommendData sets this same key, so name alone does not tell the two classes apart.
        this.name = "phone_commend";
    }
}
