package com.dangdang.buy2.homepage.floor;

/**
 * The paging of one page of a profile tab's list ("pageInfo"): its index, size and whether it is the last.
 */
public class HomePageLoadResult {
    private String pageIndex;
    private String pageSize;
    private boolean lastPage;

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
