package com.dangdang.buy2.shop.model.item;

import com.dangdang.buy2.shop.model.product.ProductItem3;

/**
 * Adds promotionText to ProductItem3. It stays null until set.
 */
public final class ShopProductItem extends ProductItem3 {
    public String promotionText;
}
