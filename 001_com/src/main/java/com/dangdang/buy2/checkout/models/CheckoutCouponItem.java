/*
 * Holds one row of a coupon list. The constructor fixes the row's kind in viewType, and callers
 * fill in the other public fields afterwards as that row needs them.
 */
package com.dangdang.buy2.checkout.models;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;

public class CheckoutCouponItem {
    /**
     * These are the values for viewType, five distinct codes from 0 to 4.
     */
    public static final int TYPE_COUPON = 2;
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_REFRESH = 4;
    public static final int TYPE_TIP = 3;
    public static final int TYPE_TITLE = 1;
    public CheckoutCouponModel checkoutCouponModel;
    public CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity coupon;
    public int enableType;
    public String groupName;
    public String tips;
    public String warnGetFreeCouponDelayTips;
    public int viewType;

    public CheckoutCouponItem(int viewType) {
        this.viewType = viewType;
    }
}
