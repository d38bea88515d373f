/*
 * Gson target for a paged activity response: pageInfo carries the page count and content the list
 * of ActivityItem entries.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActivityPageResult {

    @SerializedName("pageInfo")
    private PageInfo2 pageInfo;

    @SerializedName("content")
    private List<ActivityItem> content;

    public final PageInfo2 getPageInfo() {
        return pageInfo;
    }

    public final void setPageInfo(PageInfo2 pageInfo) {
        this.pageInfo = pageInfo;
    }


    /**
     * Returns the list exactly as Gson built it, which is null when the content key was missing.
     */
    public final List<ActivityItem> getContent() {
        return content;
    }

}
