/*
 * Text and URL pair for an external coupon-claim hint link.
 */
package com.dangdang.model;

/**
 * 外部领券提示外链.<br/>
 */
public class OutActivateCouponLink {
    public String linkText;
    public String linkUrl;
}
