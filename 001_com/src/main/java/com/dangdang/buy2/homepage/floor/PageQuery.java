/*
 * Carries search and paging parameters as a Serializable value: keyword, category and sort order,
 * with a page index starting at 1 and a page size fixed at 10, since pageSize has no setter.
 */
package com.dangdang.buy2.homepage.floor;

import java.io.Serializable;

public class PageQuery implements Serializable {
    private String keyword;
    private String category;
    private String sortOrder;
    /**
     * The first page is 1, not 0; setPageIndex accepts any int without checking it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public String getKeyword() {
        return keyword;
    }

    public String getCategory() {
        return category;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Unlike the other setters, returns this so a category can be set while building a query in
     * one expression.
     */
    public PageQuery setCategory(String category) {
        this.category = category;
        return this;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
