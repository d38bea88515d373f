/*
 * Plain holder pairing a View with a MyCoupon. Both public fields start null.
 */
package com.dangdang.discovery.biz.home.model;

import android.view.View;

import com.dangdang.model.MyCoupon;

public class CouponItem {
    public View view ;
    public MyCoupon coupon ;
}
