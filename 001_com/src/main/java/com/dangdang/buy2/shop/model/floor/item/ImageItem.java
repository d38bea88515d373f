package com.dangdang.buy2.shop.model.floor.item;

/**
 * 图片/倒计时组件模块item
 *
 */
public class ImageItem {
    /**
     * No defaults here: strings start null and both sizes start at 0.
     */
    public String imageUrl;
    public String type;
    public String value;
    public int imageWidth;  //宽度
    public int imageHeight; //高度
    public boolean isAsync; //为true 则为异步加载  若为false则一次性加载
    public String pid;
}
