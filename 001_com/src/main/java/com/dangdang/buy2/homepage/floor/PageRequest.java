/*
 * A serializable paging and filter request holding keyword, category, sort order, page number and
 * page size. By default pages start at 1 and hold 10 items each.
 */
package com.dangdang.buy2.homepage.floor;

import java.io.Serializable;

public class PageRequest implements Serializable {
    private String keyword;
    private String category;
    private String sortOrder;
    private int pageNo = 1;
    private int pageSize = 10;

    public final String getKeyword() {
        return keyword;
    }

    public final String getSortOrder() {
        return sortOrder;
    }

    public final String getCategory() {
        return category;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Unlike the other setters, this one returns this, so it can be chained, as in new
     * PageRequest().setSortOrder(order).
     */
    public final PageRequest setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * There is no range check, so 0 or negative page numbers are stored as given.
     */
    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final int getPageSize() {
        return pageSize;
    }
}
