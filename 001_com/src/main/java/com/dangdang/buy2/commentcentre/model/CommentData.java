/*
 * Plain holder grouping a title with lists of ratings, coupons and string-pair tags plus shop
 * info, none of it validated.
 */
package com.dangdang.buy2.commentcentre.model;

import java.util.List;

public class CommentData {
    private String title;
    public List<RatingInfo> ratings;
    public List<CouponInfo> coupons;
    public List<StringPair> tags;

    public ShopInfo2 shopInfo;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
