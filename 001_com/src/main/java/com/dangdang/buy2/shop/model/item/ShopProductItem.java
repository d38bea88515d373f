package com.dangdang.buy2.shop.model.item;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;

/**
 * Adds promotionText to Product2Item. It stays null until set.
 */
public final class ShopProductItem extends Product2Item {
    public String promotionText;
}
