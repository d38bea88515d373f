/*
 * Serializable popup data: link, button text, type, background image and an other string, followed
 * by size, colour and the coupon list.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class CouponPopBinding implements Serializable {
    public String type;
    public String linkUrl;
    public String btnText;
    public String bgUrl;

    public String other;

    // -------------------------------弹窗显示相关属性
    public int bgWidth;
    public int bgHeight;
    public String bgColor;
    public List<MyCoupon> couponList;
}
