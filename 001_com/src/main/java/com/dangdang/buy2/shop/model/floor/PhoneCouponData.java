/*
 * Coupon floor listing PhoneCouponItem entries, each an image URL and a coupon id.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;

import java.util.ArrayList;

public class PhoneCouponData extends ShopData {

    public ArrayList<PhoneCouponItem> data = new ArrayList<PhoneCouponItem>();

    public PhoneCouponData() {
        super();
        this.name = "phone_coupon";
    }

    public static class PhoneCouponItem {
        /**
         * Both fields start as empty strings, so an unset item reads as "" rather than null.
         */
        public String imageUrl = "";
        public String couponId = "";
    }
}
