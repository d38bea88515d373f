/*
 * A plain Serializable coupon record made of public fields and no logic. Apart from showCount,
 * every field is a String, so flags and amounts arrive as text. The callers compare or parse that
 * text. Unset fields stay null.
 */
package com.dangdang.buy2.productlist.model;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    public String apply;
    public String applyLabel;
    public String applyMemo;
    public String applyMoney;
    public String applyName;
    public String applyNumber;
    public String applyRestrict;
    public String applyValidate;
    public String applyValidateToTime;
    public String expireTime;
    public String id;
    public String isBinded;
    public String limitFlag;
    public String rule;
    public int showCount;
    public String status;
    public String time;
    public String title;
    public String toast;
    public String usable;
    public String value;
}
