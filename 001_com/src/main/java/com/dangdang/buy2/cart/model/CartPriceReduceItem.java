package com.dangdang.buy2.cart.model;

/**
 * The price-reduce bar row (type 6).
 */
public class CartPriceReduceItem extends CartItem {
    public String text;
    public long totalPoints;
    public long tipTime;
}
