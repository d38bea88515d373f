/*
 * Block carrying a list of ShopItemInfo categories, which starts empty. Its constructor sets the
 * fixed imageUrl key phone_category.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public class CategoryBlock extends ShopLinkInfo {
    public ArrayList<ShopItemInfo> categories = new ArrayList<>();

    public CategoryBlock() {
        this.imageUrl = "phone_category";
    }
}
