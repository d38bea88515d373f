package com.dangdang.buy2.silver.model;

import java.io.Serializable;

/** A silver coupon as the select dialog and the silver presenter read it. */
public class CouponInfo implements Serializable {
    public String id;
    public String tip;
    public String clickTag;
    public String floor;
    public String price, title, desc, time, useLink, popupTag, couponApplyMoneyType, layoutKey, bgStyle;
    public String silverValue, tag, activityEveryoneRecNum, activitySerialNum;
    public boolean hasGetCoupon;
    public int tagType;
}
