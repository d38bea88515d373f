/*
 * Holds the result of binding coupons, read from JSON by Gson through the key names in the
 * @SerializedName annotations. The outer object carries a tip text, a total amount kept as text
 * and a list of bound coupons. Each CouponItem holds one coupon's face value, start and end date
 * strings, memo, link, apply type and minimum-price tip. No setters exist, so values come only
 * from deserialization, and each getter returns the stored object itself, including the list.
 */
package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CouponBindResult {
    @SerializedName("returnCouponTip")
    private String returnCouponTip;

    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("bindCouponsResponseList")
    private List<CouponItem> bindCouponsResponseList;

    public final String getReturnCouponTip() {
        return returnCouponTip;
    }

    public final String getTotalAmount() {
        return totalAmount;
    }

    public final List<CouponItem> getBindCouponsResponseList() {
        return bindCouponsResponseList;
    }

    public static final class CouponItem {

        @SerializedName("faceValue")
        private double faceValue;

        /**
         * The JSON keys sdate and edate map to startDate and endDate; both dates stay raw strings
         * and nothing here parses them.
         */
        @SerializedName("sdate")
        private String startDate;

        @SerializedName("edate")
        private String endDate;

        @SerializedName("memo")
        private String memo;

        @SerializedName("productAppUrl")
        private String productAppUrl;

        @SerializedName("couponApplyMoneyType")
        private int couponApplyMoneyType;

        @SerializedName("minPriceTip")
        private String minPriceTip;

        public final double getFaceValue() {
            return faceValue;
        }

        public final String getStartDate() {
            return startDate;
        }

        public final String getEndDate() {
            return endDate;
        }

        public final String getMemo() {
            return memo;
        }

        public final String getProductAppUrl() {
            return productAppUrl;
        }

        public final int getCouponApplyMoneyType() {
            return couponApplyMoneyType;
        }

        public final String getMinPriceTip() {
            return minPriceTip;
        }
    }

}
