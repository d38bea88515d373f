package com.dangdang.buy2.model;

/** 显示商品简要信息的Model */
public class SaleBookModel {
    /** id */
    public String id;

    /** 图书名称 */
    public String bookName;

    /** 图书图片地址 */
    public String bookImgUrl;

    /** 跳转链接 */
    public String jumpUrl;

    /** 图书价格 */
    public String bookPrice;
}
