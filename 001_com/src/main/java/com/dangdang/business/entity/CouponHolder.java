/*
 * Plain pair of a MyCoupon and the View that shows it, with no logic.
 */
package com.dangdang.business.entity;

import android.view.View;

import com.dangdang.model.MyCoupon;

/**
 * CouponHolder
 * <p>
 * 优惠券及其对应视图
 */
public class CouponHolder{

    public MyCoupon coupon;


    public View view;
}
