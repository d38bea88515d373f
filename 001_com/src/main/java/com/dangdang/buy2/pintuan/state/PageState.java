/*
 * Holds paging, sorting and search state as strings: total, page, size, sort, order and keyword,
 * plus a map of extra request parameters. Each value is a plain field with a getter and setter,
 * with no parsing or defaults, so every field starts null.
 */
package com.dangdang.buy2.pintuan.state;

import java.util.Map;

public class PageState {
    private String total;
    private String page;
    private String size;

    private String sort;
    private String order;

    private String keyword;

    /**
     * setParams stores the caller's map reference, so changes the caller later makes to that map
     * show here.
     */
    private Map<String, String> params;

    public final String getTotal() {
        return total;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final String getPage() {
        return page;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    public final String getSize() {
        return size;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final String getSort() {
        return sort;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final String getOrder() {
        return order;
    }

    public final void setOrder(String order) {
        this.order = order;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }
}
