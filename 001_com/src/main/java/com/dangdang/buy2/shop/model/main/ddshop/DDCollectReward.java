/*
 * Collect reward for a literary IP shop; DDShopMainInfo.showTips only checks that applyId is
 * non-empty.
 */
package com.dangdang.buy2.shop.model.main.ddshop;

/**
 * 文ip收藏奖励
 */
public class DDCollectReward {
    public String applyId;
    public String startDate;
    public String endDate;
    public String lotteryName;
    public String ddShopId;
}
