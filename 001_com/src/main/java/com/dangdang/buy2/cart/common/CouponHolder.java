/*
 * Wraps one MyCoupon, set at construction and only readable afterwards.
 */
package com.dangdang.buy2.cart.common;

import com.dangdang.model.MyCoupon;

/**
 * 持有一张优惠券
 *
 */
public class CouponHolder {
	private MyCoupon coupon;

	public CouponHolder(MyCoupon coupon) {
		this.coupon = coupon;
	}

	public final MyCoupon getCoupon() {
		return coupon;
	}
}
