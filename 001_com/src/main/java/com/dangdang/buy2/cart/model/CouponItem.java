package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;

/**
 * The coupon card row shown at the top of an empty cart.
 */
public class CouponItem extends CartItem {
    public MyCoupon coupon;
    public boolean available;
    public boolean received;
}
