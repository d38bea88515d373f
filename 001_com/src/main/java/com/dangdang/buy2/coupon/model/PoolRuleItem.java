package com.dangdang.buy2.coupon.model;

/**
 * The rule row (type 2) above the pool card of the coupon pool detail, shown by CouponPoolBannerVH:
 * the pool's rule text with its header and the activity's rule lines; the pool label, banner
 * image and the three tap targets are shown or followed when set.
 */
public class PoolRuleItem extends BaseModel {
    public String ruleText;
    public String ruleHeader;
    public String ruleLine1;
    public String ruleLine2;
    public String ruleLine3;
    public String poolText;
    public String imageUrl;
    public String linkUrl;
    public String targetUrl;
    public String actionUrl;
}
