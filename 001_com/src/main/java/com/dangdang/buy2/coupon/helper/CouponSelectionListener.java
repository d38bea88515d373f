package com.dangdang.buy2.coupon.helper;

import com.dangdang.buy2.coupon.model.CouponActivity;

/**
 * Callbacks fired when a coupon activity is selected or deselected.
 */
public interface CouponSelectionListener {

    void onCouponSelected(CouponActivity couponActivity);

    void onCouponDeselected(CouponActivity couponActivity);

}
