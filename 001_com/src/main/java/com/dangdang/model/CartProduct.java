/*
 * Minimal cart line: numeric product id, count and low price, all zeroed by the constructor.
 */
package com.dangdang.model;

public class CartProduct {
    public long product_id;
    public int product_count;
    public double low_price;

    public CartProduct() {
        product_id = 0;
        product_count = 0;
        low_price = 0.0;
    }
}
