package com.dangdang.discovery.biz.hotBang.model;

/**
 * Built by MoreRankRequest from each entry of ranks, always with viewType 3.
 */
public class MoreRankItem extends ViewTypeItem {
    public String id;  // 图书id
    public String name; // 图书名称
    public String image; // 图书封面
    public String url; // 跳转url
    public String rankId; // 榜单id
    public String rankName; // 书榜名

}
