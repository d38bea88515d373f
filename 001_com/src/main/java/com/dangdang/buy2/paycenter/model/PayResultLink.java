package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields from the JSON keys; there are no setters.
 */
public final class PayResultLink {

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("result")
    private String result;

    @SerializedName("imageUrl")
    private String imageUrl;

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getResult() {
        return result;
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
