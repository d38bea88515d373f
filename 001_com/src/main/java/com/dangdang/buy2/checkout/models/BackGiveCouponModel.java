/*
 * Holds one coupon entry that Gson reads from JSON, filling each field from the key named in its
 * @SerializedName annotation. The getters and setters only read and write those fields and do no
 * conversion.
 */
package com.dangdang.buy2.checkout.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Every value, amounts such as faceValue, minPrice and orderReduce included, stays a String, so
 * callers must parse numbers themselves; a key missing from the JSON leaves its field null.
 */
public class BackGiveCouponModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("couponName")
    private String couponName;
    @SerializedName("couponTips")
    private String couponTips;
    /**
     * couponType is free text here; this class neither checks nor maps its values.
     */
    @SerializedName("couponType")
    private String couponType;
    /**
     * Gson matches the key exipire exactly as written. Renaming this Java field is harmless, but
     * changing the annotation string stops the value from being read.
     */
    @SerializedName("exipire")
    private String exipire;
    @SerializedName("faceValue")
    private String faceValue;
    @SerializedName("immediateUse")
    private String immediateUse;
    @SerializedName("minPrice")
    private String minPrice;
    @SerializedName("orderReduce")
    private String orderReduce;
    @SerializedName("orderSequenceId")
    private String orderSequenceId;

    public String getCouponName() {
        return this.couponName;
    }

    public void setCouponName(String str) {
        this.couponName = str;
    }

    public String getMinPrice() {
        return this.minPrice;
    }

    public void setMinPrice(String str) {
        this.minPrice = str;
    }

    public String getFaceValue() {
        return this.faceValue;
    }

    public void setFaceValue(String str) {
        this.faceValue = str;
    }

    public String getOrderSequenceId() {
        return this.orderSequenceId;
    }

    public void setOrderSequenceId(String str) {
        this.orderSequenceId = str;
    }

    public String getOrderReduce() {
        return this.orderReduce;
    }

    public void setOrderReduce(String str) {
        this.orderReduce = str;
    }

    public String getCouponTips() {
        return this.couponTips;
    }

    public void setCouponTips(String str) {
        this.couponTips = str;
    }

    public String getImmediateUse() {
        return this.immediateUse;
    }

    public void setImmediateUse(String str) {
        this.immediateUse = str;
    }

    public String getExipire() {
        return this.exipire;
    }

    public void setExipire(String str) {
        this.exipire = str;
    }

    public String getCouponType() {
        return this.couponType;
    }

    public void setCouponType(String str) {
        this.couponType = str;
    }
}
