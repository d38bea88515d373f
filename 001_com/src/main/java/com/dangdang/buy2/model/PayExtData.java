/*
 * Carries order data as a plain bean: every field is private and reached through one getter and
 * one setter that store the value as given, null included, with no checks. Being Serializable lets
 * the whole object travel as one Intent extra or Bundle value between the checkout, pay and result
 * screens, so any field type added later must be Serializable too. Text fields stay null and the
 * three flags false until a caller sets them, so a fresh object reads as not an auction, not
 * settled and not successful.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

/**
 * Order data handed from checkout to the pay channels and back to the pay result screens.
 */
public class PayExtData implements Serializable {
    /**
     * No setter validates or trims, so readers must allow for null or empty strings in any of
     * these fields.
     */
    private String alipayCode;
    private String custId;
    private String kmerger;
    private String oneyuanbuy;
    private String orderInfo;
    private String orderType;
    private String other;
    private String sign;
    /**
     * The flags are primitives, so they can never be null and default to false.
     */
    private boolean auction;
    private boolean settle;
    private boolean success;

    public String getAlipayCode() {
        return alipayCode;
    }

    public void setAlipayCode(String alipayCode) {
        this.alipayCode = alipayCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getKmerger() {
        return kmerger;
    }

    public void setKmerger(String kmerger) {
        this.kmerger = kmerger;
    }

    public String getOneyuanbuy() {
        return oneyuanbuy;
    }

    public void setOneyuanbuy(String oneyuanbuy) {
        this.oneyuanbuy = oneyuanbuy;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isAuction() {
        return auction;
    }

    public void setAuction(boolean auction) {
        this.auction = auction;
    }

    public boolean isSettle() {
        return settle;
    }

    public void setSettle(boolean settle) {
        this.settle = settle;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
