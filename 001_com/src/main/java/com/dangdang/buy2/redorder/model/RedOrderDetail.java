package com.dangdang.buy2.redorder.model;

/**
 * The head of the free-order page: the user's share progress, cash amounts, titles and buttons,
 * built by MainPageRequest from the apply info.
 */
public class RedOrderDetail extends RedOrderItem {
    public String ruleUrl;
    public int countDownTime;
    public String countDownTimeDes;
    public int finishShareNum;
    public int totalShareNum;
    public String maxCash;
    public String maxCashDesc;
    public String unFinishCash;
    public String unFinishCashDesc;
    public String finishCash;
    public String finishCashDesc;
    /** finishCash divided by maxCash. */
    public float finishRatio;
    public String topTitle;
    public String midTitle1;
    public String midTitle2;
    public String midBtnTitle;
    public String midBtnUrl;
    public String leftBtnTitle;
    public String leftBtnUrl;
    public String rightBtnTitle;
    public String rightBtnUrl;
}
