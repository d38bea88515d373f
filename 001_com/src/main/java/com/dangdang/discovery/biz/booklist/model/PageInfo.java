package com.dangdang.discovery.biz.booklist.model;

/**
 * Unlike BookSearchModel.PageInfo, these fields are strings, except page_count.
 */
public class PageInfo {
    public String page;// 当前页号
    public String pagesize;// 页面数据的个数
    public int page_count;// 总页数
    public String total;// 总的书单个数
}
