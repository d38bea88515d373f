/*
 * Declares starting a product load for a floor and reading loaded products and promotions by their
 * code.
 */
package com.dangdang.buy2.shop.core.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

public interface ProductLoader {
    ShopItemInfo getPromotion(String str);

    Product2Item getProduct(String str);

    void requestProducts(FloorItem floorItem);
}
