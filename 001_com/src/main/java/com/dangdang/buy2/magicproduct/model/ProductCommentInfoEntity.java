/*
 * Carries paging and count data for a comment list. Page index, page size, the last-page flag and
 * the long-comment count are kept as strings exactly as set, while the total comment number is an
 * int.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ProductCommentInfoEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageIndex;
    private String pageSize;
    /**
     * Stored as text rather than a boolean, so a caller has to interpret the string to decide
     * whether more pages exist.
     */
    private String isLastPage;
    private String longCommentCount;
    private int totalCommentNum;


    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getIsLastPage() {
        return isLastPage;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setIsLastPage(String isLastPage) {
        this.isLastPage = isLastPage;
    }

    public String getLongCommentCount() {
        return longCommentCount;
    }

    public void setLongCommentCount(String longCommentCount) {
        this.longCommentCount = longCommentCount;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }
}
