package com.dangdang.request;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.RecommendLiQuanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a coupon's products (CouponProductsOperate): the coupon, the page's products and
 * the count of pages.
 */
public final class CouponProductsResult {
    int pageCount;
    RecommendLiQuanInfo.LiQuanInfo couponInfo = new RecommendLiQuanInfo.LiQuanInfo();
    final List<BaseProductInfo> products = new ArrayList<>();

    public final int getPageCount() {
        return pageCount;
    }

    public final RecommendLiQuanInfo.LiQuanInfo getCouponInfo() {
        return couponInfo;
    }

    public final List<BaseProductInfo> getProducts() {
        return products;
    }
}
