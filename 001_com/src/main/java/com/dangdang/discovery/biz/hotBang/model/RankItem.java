package com.dangdang.discovery.biz.hotBang.model;

/**
 * One book of a rank list, built by RankListRequest from each entry of rankItems, always with
 * viewType 2.
 */
public class RankItem extends ViewTypeItem {
    public String rankSort;
    public String rankScore;
    public String authorName;
    public String feedbackDesc;
    public String productPrice;
    public String jumpUrl;
    public String productName;
    public String productImage;
    public String liveOnlineNum;
    public int liveStatus;
}
