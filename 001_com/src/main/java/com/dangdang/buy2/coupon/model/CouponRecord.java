/*
 * Plain record of one CouponDetail.CouponItemInfo with a label, a total and an index.
 */
package com.dangdang.buy2.coupon.model;

public class CouponRecord {
    public String label;
    public CouponDetail.CouponItemInfo coupon;
    public int total;
    public int index;
}
