/*
 * Groups cart products under one shop name; the product list starts empty and shopName starts
 * null.
 */
package com.dangdang.buy2.model;

import com.dangdang.buy2.cart.model.CartProduct2;

import java.util.ArrayList;
import java.util.List;

/*
促销活动+同一商家 在缓存列表中展示产品
 */
public class PromotionProductOfShopModel {

    public String shopName;
    
    public List<CartProduct2> promotionProductList = new ArrayList<CartProduct2>();

    public PromotionProductOfShopModel()
    {
    }
}
