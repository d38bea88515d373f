package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product shown on a coupon activity item (ActivityItem.showProducts): its id, which opens the
 * product page, its picture and its title.
 */
public class CouponParams {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("title")
    public String title;

    public String getProductId() {
        return productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
