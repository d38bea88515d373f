/*
 * Gson model for a list of icons, each with an image URL, a title and a link URL. getIcons returns
 * null when the JSON has no iconArray, and the item fields stay null when their keys are absent.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class IconListResponse {

    @SerializedName("iconArray")
    private List<IconItem> icons;

    public final List<IconItem> getIcons() {
        return icons;
    }

    public static final class IconItem {

        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("title")
        private String title;

        public final String getIconUrl() {
            return iconUrl;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final String getTitle() {
            return title;
        }
    }
}
