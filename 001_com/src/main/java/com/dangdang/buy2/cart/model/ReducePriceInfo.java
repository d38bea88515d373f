package com.dangdang.buy2.cart.model;

import java.util.List;

/**
 * Summary handed to the reduce-price sheet.
 */
public class ReducePriceInfo {
    public List<CartItem3> products;
}
