/*
 * Pairs a coupon with the product it belongs to; getActivitySerialNum returns "" instead of
 * failing when no coupon is set.
 */
package com.dangdang.buy2.recommend.model;

import com.dangdang.model.MyCoupon;

public class CouponItem {
    public RecommendProductItem product;
    public MyCoupon coupon;

    public CouponItem(MyCoupon coupon, RecommendProductItem product) {
        this.coupon = coupon;
        this.product = product;
    }

    public final String getActivitySerialNum() {
        return coupon != null ? coupon.activitySerialNum : "";
    }
}
