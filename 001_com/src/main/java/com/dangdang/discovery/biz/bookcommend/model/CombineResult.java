/*
 * Gson model for one page of the combine list returned by the book-comment-combines request. It
 * holds paging data and a list of CombineItem, and SerializedName maps each field to its JSON key.
 * Serializable lets the objects be passed between Android components.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CombineResult implements Serializable {
    @SerializedName("pageInfo")
    private PageInfo2 pageInfo;
    @SerializedName("combineList")
    private List<CombineItem> combineList;

    public final PageInfo2 getPageInfo(){
        return pageInfo;
    }

    public final void setPageInfo(PageInfo2 pageInfo){
        this.pageInfo=pageInfo;
    }

    public final List<CombineItem> getCombineList(){
        return combineList;
    }

    /**
     * Read-only paging data. It has no setters, so its values come only from Gson parsing.
     */
    public static final class PageInfo2 implements Serializable {
        @SerializedName("pageIndex")
        private int pageIndex;
        @SerializedName("pageSize")
        private int pageSize;
        /**
         * Kept as the int that was parsed and never turned into a boolean. Callers compare it
         * against a number.
         */
        @SerializedName("isLastPage")
        private int isLastPage;

        public final int getPageIndex(){
            return pageIndex;
        }

        public final int getPageSize(){
            return pageSize;
        }

        public final int getIsLastPage(){
            return isLastPage;
        }

    }

    /**
     * Unlike PageInfo2, this class has setters, so an item can also be built or changed locally,
     * not only parsed.
     */
    public static class CombineItem implements Serializable {
        @SerializedName("combineName")
        private String combineName;
        /**
         * WriteCommentRequest sends this as the combineId parameter and replaces null with an
         * empty string.
         */
        @SerializedName("combineId")
        private String combineId;

        public final String getCombineName(){
            return combineName;
        }

        public final void setCombineName(String combineName){
            this.combineName=combineName;
        }

        public final String getCombineId(){
            return combineId;
        }

        public final void setCombineId(String combineId){
            this.combineId=combineId;
        }

    }
}
