/*
 * Serializable set of page and product identifiers that LimitCouponPresenter passes into
 * LimitTimeCouponListRequest to ask for a page's limited-time coupon.
 */
package com.dangdang.buy2.coupon.model;

import java.io.Serializable;

public class LimitTimeCouponParam implements Serializable {
    public String mainProductId;
    public String pageSource;
    public String productCategoryPath;
    public String productId;
    public String productMediumScopeId;
    public String productShopId;

    /**
     * All six arguments are Strings, and their order differs from the field order, so a swap here
     * is not caught at compile time.
     */
    public LimitTimeCouponParam(String pageSource, String productId, String mainProductId, String productMediumScopeId, String productShopId, String productCategoryPath) {
        this.pageSource = pageSource;
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.productMediumScopeId = productMediumScopeId;
        this.productShopId = productShopId;
        this.productCategoryPath = productCategoryPath;
    }
}
