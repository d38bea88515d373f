package com.dangdang.buy2.newyearactivity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coupon floor of the activity page: FloorContentRequest maps the whole response onto it with
 * Gson, so its keys sit beside errorCode; a missing key leaves its field null.
 */
public class CouponModule {
    @SerializedName("actionTitle")
    private String actionTitle;
    /** A router link that the floor's action opens. */
    @SerializedName("actionLink")
    private String actionLink;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("coupons")
    private List<CouponItem> coupons;

    public final String getActionTitle() {
        return actionTitle;
    }

    public final String getActionLink() {
        return actionLink;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final List<CouponItem> getCoupons() {
        return coupons;
    }

    /**
     * One coupon of the floor. activityId is the coupon activity's serial number, the key of the
     * claim counts that CouponTakenRequest reads.
     */
    public static class CouponItem {
        /** When set, a click opens this link instead of the type's action. */
        @SerializedName("url")
        public String url;
        @SerializedName("activityId")
        private String activityId;
        @SerializedName("applyId")
        private String applyId;
        /** "0", "1", "2", "5" and "6" name where the coupon may be used; "10" is a shop's. */
        @SerializedName("type")
        private String type;
        @SerializedName("targetUrl")
        private String targetUrl;
        /** How many of this coupon one user may claim. */
        @SerializedName("limit")
        private String limit;
        @SerializedName("price")
        private String price;
        /** "0" and "2": money off above limitAmount yuan; "3": off above limitAmount pieces. */
        @SerializedName("couponType")
        private String couponType;
        @SerializedName("limitAmount")
        private String limitAmount;
        @SerializedName("content")
        private String content;
        @SerializedName("shop")
        private Shop shop;

        public final String getActivityId() {
            return activityId;
        }

        public final String getApplyId() {
            return applyId;
        }

        public final String getType() {
            return type;
        }

        public final String getTargetUrl() {
            return targetUrl;
        }

        public final String getLimit() {
            return limit;
        }

        public final String getPrice() {
            return price;
        }

        public final String getCouponType() {
            return couponType;
        }

        public final String getLimitAmount() {
            return limitAmount;
        }

        public final String getContent() {
            return content;
        }

        public final Shop getShop() {
            return shop;
        }
    }

    /** The shop a coupon belongs to. */
    public static class Shop {
        @SerializedName("logoUrl")
        private String logoUrl;

        public final String getLogoUrl() {
            return logoUrl;
        }
    }
}
