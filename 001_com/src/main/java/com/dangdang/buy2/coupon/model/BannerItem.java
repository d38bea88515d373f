/*
 * Gson holder for one banner that is read-only from outside: the image URL comes from img_url and
 * the link from link_url.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

public final class BannerItem {

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("link_url")
    private String linkUrl;

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }
}
