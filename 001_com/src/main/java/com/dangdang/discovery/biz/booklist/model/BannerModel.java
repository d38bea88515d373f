/*
 * Holds a single banner's image address and the link it opens.
 */
package com.dangdang.discovery.biz.booklist.model;

public class BannerModel {
    public String imageUrl;// 图片url
    public String linkUrl;//跳转链接
}
