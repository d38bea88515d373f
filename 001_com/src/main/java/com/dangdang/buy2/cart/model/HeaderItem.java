package com.dangdang.buy2.cart.model;

/**
 * The banner block row of an empty cart.
 */
public class HeaderItem extends CartItem {
    public String linkUrl;
}
