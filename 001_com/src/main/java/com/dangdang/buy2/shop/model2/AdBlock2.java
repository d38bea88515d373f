/*
 * Block with an optional title and a list of ShopItemInfo ads. Its constructor sets the inherited
 * imageUrl to phone_ad2.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public class AdBlock2 extends ShopLinkInfo {
    public String title = null;
    public String title7;  // "pic_height" of the single ad
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<ShopItemInfo> ads = new ArrayList<>();

    public AdBlock2() {
        this.imageUrl = "phone_ad2";
    }
}
