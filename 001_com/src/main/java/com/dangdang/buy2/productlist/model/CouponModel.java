/*
 * A Serializable coupon record with public fields only. count and receiveCount are the only
 * numeric fields. The ids, prices, dates and status flags are all kept as strings and stay null
 * when they are not set.
 */
package com.dangdang.buy2.productlist.model;

import java.io.Serializable;

public class CouponModel implements Serializable {
    public String apply;
    public String applyLabel;
    public String applyMemo;
    public String applyMoney;
    public String applyName;
    public String applyNumber;
    public String applyRestrict;
    public String applyValidate;
    public String applyValidateToTime;
    /**
     * binded and isBinded are two separate String fields. Nothing here links them, so each one
     * holds only what its filler put in.
     */
    public String binded;
    public String cid;
    public int count;
    public String couponId;
    public String expireDate;
    public String expireTime;
    public String guestOnly;
    public String id;
    public String invalidDate;
    public String isBinded;
    public String price;
    public int receiveCount;
    public String receiveStatus;
    public String rule;
    public String status;
    public String toast;
    public String value;
}
