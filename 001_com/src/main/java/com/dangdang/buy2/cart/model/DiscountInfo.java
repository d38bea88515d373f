package com.dangdang.buy2.cart.model;

/**
 * Discount summary of the cart.
 */
public class DiscountInfo {
    public Summary summary;

    public static class Summary {
        public double discount;
        public double total;
    }
}
