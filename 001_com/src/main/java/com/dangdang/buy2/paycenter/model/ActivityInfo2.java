package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * One activity of the pay result's activity floor (ActivityRequest): its icon, title, explanation,
 * button text and link; linkType 0 opens the link, 1 opens it and tracks the floor.
 */
public final class ActivityInfo2 {
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("explain")
    private String explain;
    @SerializedName("takeText")
    private String takeText;
    @SerializedName("link")
    private String link;
    @SerializedName("linkType")
    private int linkType;

    public final String getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getExplain() {
        return explain;
    }

    public final String getTakeText() {
        return takeText;
    }

    public final String getLink() {
        return link;
    }

    public final int getLinkType() {
        return linkType;
    }
}
