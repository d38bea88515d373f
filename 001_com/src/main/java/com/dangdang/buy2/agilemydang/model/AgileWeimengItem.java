package com.dangdang.buy2.agilemydang.model;

/**
 * One product of the WeiMeng floor's "productList", every value kept as the raw string ("" when
 * absent).
 */
public final class AgileWeimengItem {
    public String percent;
    public String productId;
    public String salePrice;
    public String orderNums;
    public String saleNums;
    public String commission;
    public String imgUrl;
    public String linkUrl;
}
