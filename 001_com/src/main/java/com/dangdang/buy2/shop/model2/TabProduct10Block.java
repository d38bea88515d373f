/*
 * Block of ShopDetailText products, empty at first, tagged phone_tab_product10. It matches
 * TabProduct200Block except for that key.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopDetailText;

import java.util.ArrayList;

public class TabProduct10Block extends ShopLinkInfo {
    public ArrayList<ShopDetailText> products = new ArrayList<>();

    public TabProduct10Block() {
        this.imageUrl = "phone_tab_product10";
    }
}
