/*
 * Holds a book's product id and recommendation text, set through two setters; this class offers no
 * getters.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ReadPlanBook {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String productId;
    private String productRecommend;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductRecommend(String productRecommend) {
        this.productRecommend = productRecommend;
    }
}
