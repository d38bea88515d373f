package com.dangdang.buy2.shop.model.product;

/**
 * 打折活动
 */
public class ProductAcTips {

    public String activityName;//活动名称
    public String activityId;//活动ID
    public String activityRule;//活动规则
    public String activityTime;//活动时间
    /**
     * promotionType is the only numeric field and reads 0 until set.
     */
    public int promotionType;
}
