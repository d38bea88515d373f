package com.dangdang.buy2.cart.model;

import java.util.List;

/**
 * Point redemption summary of the cart.
 */
public class PointItem {
    public String message;
    public int needPoints;
    public int userPoints;
    public List<CartItem3> favorProducts;
}
