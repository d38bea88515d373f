/*
 * Gson model for a banner payload: a list of images, each pairing a picture URL with a link URL.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BannerResponse {

    @SerializedName("imageArray")
    private List<BannerImage> images;

    public final List<BannerImage> getImages() {
        return images;
    }

    public static final class BannerImage {
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("linkUrl")
        private String linkUrl;

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }
    }
}
