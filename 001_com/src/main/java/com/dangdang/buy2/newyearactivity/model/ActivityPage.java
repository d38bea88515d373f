/*
 * Gson model of an activity page: its title, its background image and the ordered list of floors,
 * each mapped from its JSON key by SerializedName. Fields are filled only by deserialization, so a
 * missing key reads as null.
 */
package com.dangdang.buy2.newyearactivity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动页楼层数据
 */
public class ActivityPage {
    @SerializedName("page_title")
    private String     pageTitle;
    @SerializedName("background_img")
    private String     backgroundImg;
    @SerializedName("floorList")
    private List<Floor> floorList;

    public final String getPageTitle() {
        return pageTitle;
    }

    public final String getBackgroundImg() {
        return backgroundImg;
    }

    public final List<Floor> getFloorList() {
        return floorList;
    }

    /**
     * Identifies one floor by enName and pageId, the same two values the floor requests send; only
     * enName has a setter.
     */
    public static final class Floor {
        @SerializedName("enname")
        private String enName;

        @SerializedName("pageid")
        private String pageId;

        public final String getEnName() {
            return enName;
        }

        public final void setEnName(String enName) {
            this.enName = enName;
        }

        public final String getPageId() {
            return pageId;
        }

    }

}
