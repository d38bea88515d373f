package com.dangdang.buy2.cart.model;

/**
 * The paper-book e-book gift row.
 */
public class GiftEBookItem extends CartItem {
    public String text;
    public String linkUrl;
}
