/*
 * Plain data holder for the lottery list's banner image and its warnStatus flag.
 */
package com.dangdang.buy2.lottery.model;

/**
 * 抽奖
 */
public class LotteryBanner {
    public int warnStatus = 0;
    /**
     * banner图片链接地址
     */
    public String banner;
}
