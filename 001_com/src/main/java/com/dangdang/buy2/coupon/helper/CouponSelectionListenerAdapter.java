/*
 * Gives empty bodies for both callbacks. Because onCouponSelected is final, subclasses can
 * override only onCouponDeselected.
 */
package com.dangdang.buy2.coupon.helper;

import com.dangdang.buy2.coupon.model.CouponActivity;

/**
 * 空实现的适配器
 */
public abstract class CouponSelectionListenerAdapter implements CouponSelectionListener {

    @Override
    public final void onCouponSelected(CouponActivity couponActivity) {
    }

    @Override
    public void onCouponDeselected(CouponActivity couponActivity) {
    }
}
