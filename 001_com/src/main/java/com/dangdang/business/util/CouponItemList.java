/*
 * Serializable holder for a list of coupon entries, each with a title, subtitle, image URL and
 * link URL; both classes expose only getters, so nothing here assigns the fields.
 */
package com.dangdang.business.util;

import java.io.Serializable;
import java.util.List;

public class CouponItemList implements Serializable{
    /**
     * Null until assigned; getItems hands back this same list, not a copy.
     */
    private List<CouponItem> items;

    public final List<CouponItem> getItems() {
        return items;
    }

    public static final class CouponItem implements Serializable{

        private String title;
        private String imageUrl;
        private String subtitle;
        private String linkUrl;

        public final String getTitle() {
            return title;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getSubtitle() {
            return subtitle;
        }
    }

}
