package com.dangdang.buy2.paycenter.model.coupon;

/**
 * The new customer's coupon-back row of the pay result (type 10): an icon and its text.
 */
public class ResultCouponBackData {
    public String iconUrl;
    public String content;
}
