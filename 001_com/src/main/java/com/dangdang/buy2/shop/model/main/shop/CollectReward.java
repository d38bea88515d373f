/*
 * Coupon reward for following a regular shop, with every field held as a string;
 * ShopMainInfo.showTips treats the reward as present only when couponApplyId is non-empty.
 */
package com.dangdang.buy2.shop.model.main.shop;

/**
 * 收藏礼券
 */
public class CollectReward {
    public String id;
    public String shopId;
    public String name;
    public String startDate;
    public String endDate;
    public String maxUseNum;
    public String status;
    public String scope;
    public String useAge;
    public String realEndDate;
    public String couponApplyId;
    public String couponUsedNum;
    public String creationDate;
    public String lastChangedDate;

}
