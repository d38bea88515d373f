package com.dangdang.buy2.newyearactivity.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the activity page's assets floor (a list in the "data" of its floor-content
 * response). The "history" and "cart" entries get their count from the device, shown as the
 * entry's warn title; a "blank" entry shows none.
 */
public class FloorItem {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("warnTitle")
    private String warnTitle;
    @SerializedName("imageUrl")
    private String imageUrl;
    /** A router link that the entry opens. */
    @SerializedName("message")
    private String message;

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWarnTitle() {
        return warnTitle;
    }

    /** Sets the count shown under the entry (its warn title). */
    public final void setEnName(String count) {
        this.warnTitle = count;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getMessage() {
        return message;
    }
}
