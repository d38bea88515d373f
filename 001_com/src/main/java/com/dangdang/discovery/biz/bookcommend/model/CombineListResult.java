/*
 * Gson-mapped response for a paged list of combines: a page index and size plus the items, each a
 * name and id read from the combineName and combineId keys. CombineCallback stores a first page
 * here and appends later pages into the same combineList, replacing pageInfo each time.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CombineListResult implements Serializable {
    @SerializedName("pageInfo")
    private PageInfo2 pageInfo;
    @SerializedName("combineList")
    private List<CombineItem> combineList;

    public PageInfo2 getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo2 pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Returns the live list, not a copy, so callers that addAll into it change this result; it is
     * null when the JSON has no combineList key.
     */
    public List<CombineItem> getCombineList() {
        return combineList;
    }

    public static class CombineItem implements Serializable {
        @SerializedName("combineName")
        private String name;
        @SerializedName("combineId")
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String partakeId) {
            this.id = partakeId;
        }
    }


    public static final class PageInfo2 implements Serializable{
        @SerializedName("pageIndex")
        private int pageIndex;
        @SerializedName("pageSize")
        private int pageSize;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

    }

}
