/*
 * Carries the result of binding a coupon: a status, an error code and message, an int elasped, and
 * the bound coupon's details in data.
 */
package com.dangdang.buy2.shop.model.collect;

public class BindCouponItem {

    public String status;
    public String errorCode;
    public String errorMessage;
    public int elasped;
    /**
     * Stays null until assigned, since nothing in this class creates a CouponData.
     */
    public CouponData data;

    public static class CouponData {

        public int couponType;
        public String couponName;
        public String custId;
        public String memo;
        public String money;
        public String sdate;
        public String edate;
        public String applyId;
        public String minPrice;
        public String faceValue;
        public String mediumScopeIdDesc;
        public int mediumScopeId;
    }
}
