/*
 * Holds one PinQuanInfo given at construction; there is no setter, so getCoupon always returns
 * that same reference.
 */
package com.dangdang.buy2.coupon.holder;

import com.dangdang.buy2.coupon.model.PinQuanInfo;

public class CouponHolder {
    private PinQuanInfo coupon;

    public CouponHolder(PinQuanInfo coupon) {
        this.coupon = coupon;
    }

    public final PinQuanInfo getCoupon() {
        return coupon;
    }
}
