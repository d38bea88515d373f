package com.dangdang.buy2.pintuan.model;

/**
 * The paging part of a member-list answer.
 */
public class PageParams {
    public int total;
    public int pageCount;
    public int pageIndex;
    public int pageSize;
}
