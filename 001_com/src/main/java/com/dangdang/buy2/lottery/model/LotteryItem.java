package com.dangdang.buy2.lottery.model;

/**
 * One lottery of the lottery home's list, as LotteryActivityListRequest parses it.
 */
public class LotteryItem {
    public String title;
    public String lotteryBtnDesc;
    public String price;
    public String remainingTime;
    public String productImageUrl;
    public String appLotteryBtnUrl;
    public String appDetailUrl;
    public int isHighlight;
}
