/*
 * Coupon entry with amounts and dates kept as strings that start empty; canChecked starts true,
 * and the int fields start at 0.
 */
package com.dangdang.model;

public class Coupon extends Entry {

    public String coupon_code = "";
    public String coupon_money = "";
    public String end_date = "";
    public String memo = "";
    public String minprice ="";
    public int type;
    public String shopId = "";

    public int medium_scope_id;

    public boolean canChecked = true;
}
