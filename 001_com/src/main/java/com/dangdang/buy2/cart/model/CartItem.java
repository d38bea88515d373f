package com.dangdang.buy2.cart.model;

import com.dangdang.buy2.R;

/**
 * One row of the cart list; type is the row kind that picks its view holder.
 */
public class CartItem extends CartNode {


    private CartShop shop;

    /** Corner style of the row's card: 0 none, 1 top, 2 bottom, 3 all. */
    public int style = 0;

    /** Inner padding kind the product row applies: 0, 1 or 2. */
    public int paddingType = 0;

    public final int getBackgroundRes() {
        if (style == 3) {
            return R.drawable.shape_cart_radius_bg;
        }
        if (style == 2) {
            return R.drawable.shape_cart_bottom_radius_bg;
        }
        if (style == 1) {
            return R.drawable.shape_cart_top_radius_bg;
        }
        return R.drawable.shape_cart_normal_bg;
    }

    public final int getPaddingType() {
        return paddingType;
    }

    /** The shop group this row belongs to. */
    public CartShop getShop() {
        return shop;
    }

    public void setShop(CartShop shop) {
        this.shop = shop;
    }
}
