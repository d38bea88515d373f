/*
 * One carousel image with its link and ad click and show URLs; hasReportAd starts false.
 */
package com.dangdang.model;

/**
 * 轮播大图的bean类
 */
public class CarouseImageInfo {
    /** 图片地址 **/
    public String img;
    /** 图片点击跳转链接，外链的话是整个链接，如果是某一页的话，图片的link形式为dangdang://middle /pagename **/
    public String link;

    public String adClickUrl;
    public String adShowUrl;
    public boolean hasReportAd = false;
}
