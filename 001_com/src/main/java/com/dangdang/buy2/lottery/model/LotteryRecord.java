package com.dangdang.buy2.lottery.model;

/**
 * 我的抽奖: one activity of the logged-in user's lottery list, as LotteryRecordListRequest reads it.
 */
public class LotteryRecord {
    public String activityStatus;
    public String perBtnDesc;
    public String winnerDate;
    public String title;
    public String lotteryBtnDesc;
    public String price;
    public String remainingTime;
    public String productImageUrl;
    public String appLotteryBtnUrl;
    public String appDetailUrl;
}
