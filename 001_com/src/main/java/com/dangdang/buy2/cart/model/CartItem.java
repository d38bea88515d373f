package com.dangdang.buy2.cart.model;

/**
 * One row of the cart list; type is the row kind that picks its view holder.
 */
public class CartItem extends CartNode {


    private CartShop shop;

    /** The shop group this row belongs to. */
    public CartShop getShop() {
        return shop;
    }

    public void setShop(CartShop shop) {
        this.shop = shop;
    }
}
