/*
 * Block listing coupons, each with a title and description that default to empty strings rather
 * than null. Its imageUrl key is phone_coupon.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;

import java.util.ArrayList;

public class CouponBlock extends ShopLinkInfo {
    public ArrayList<Coupon> coupons = new ArrayList<>();

    public CouponBlock() {
        this.imageUrl = "phone_coupon";
    }

    public static final class Coupon {
        public String title = "";
        public String description = "";
    }
}
