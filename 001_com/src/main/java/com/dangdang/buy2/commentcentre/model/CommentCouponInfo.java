/*
 * Carries one coupon's display data as strings: face value, threshold, name, expiry, jump link,
 * and two fields that only apply to the final-payment reduction coupon. Every field is private and
 * has a getter and setter that store the value unchanged, so null stays null and no format is
 * checked. Fields left unset read as null.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommentCouponInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as text rather than a number, so any arithmetic or comparison needs the caller to
     * parse it first.
     */
    private String faceValue;  //面值
    private String threshold;  //使用门槛
    private String name;  //优惠券名字
    private String date;  //过期时间
    private String jumpUrl;  //跳转连接
    private String couponApplyMoneyType;  //尾款立减券标识
    private String discountLimit; //尾款立减券限制条件


    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getCouponApplyMoneyType() {
        return couponApplyMoneyType;
    }

    public String getDiscountLimit() {
        return discountLimit;
    }

    public void setCouponApplyMoneyType(String couponApplyMoneyType) {
        this.couponApplyMoneyType = couponApplyMoneyType;
    }

    public void setDiscountLimit(String discountLimit) {
        this.discountLimit = discountLimit;
    }
}
