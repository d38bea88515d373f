package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills both fields from the JSON keys; there are no setters.
 */
public final class PayResultLink {

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("result")
    private String result;

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getResult() {
        return result;
    }
}
