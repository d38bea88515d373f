/*
 * Groups a promotion's texts, buy limits, timing and flags with the products and gifts it covers,
 * as public fields with no logic.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.model.GiftEntity;

import java.util.List;

/**
 * A promotion of the cart: a shop's, a product's or a collection's, with its products and gifts.
 */
public class CartPromotion extends CartRowItem {
    public String cartDate;
    public String cartItemId;
    public boolean checked;
    public long countDown;
    public String couponId;
    public String desc;
    public String description;
    public List<GiftEntity> gifts;
    public boolean giftSign;
    public String hint;
    public int maxLimitBuy;
    public int minLimitBuy;
    public String name;
    public String productId;
    public List<CartProduct2> products;
    public String promotionId;
    public String promotionType;
    public String rule;
    public String shopId;
    public String tag;
    public String tips;
    public String title;
    public String type;
    public boolean usePoint;

    public CartPromotion() {
        // Marks the row as kind 9, so it is told apart from product rows, which the CartProduct2
        // constructor marks 8.
        setType(9);
    }
}
