/*
 * Handles the coupon list response for the brand coupon screen. On success it hides the error
 * layout, replaces both the activity's coupons list and the adapter's contents with the returned
 * coupons, and then calls refreshCouponCounts. On failure it shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DeserveCouponListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandCouponActivity activity;
    final DeserveCouponListRequest response;

    CouponListCallback(BrandCouponActivity brandCouponActivity, DeserveCouponListRequest brandCouponListRequest) {
        this.activity = brandCouponActivity;
        this.response = brandCouponListRequest;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            if (this.response.checkResponse()) {
                this.activity.dismissErrorLayout();
                List<MyCoupon> couponList = this.response.getCoupons();
                // A null adapter or a null list keeps the old coupons, even though the error
                // layout has already been dismissed.
                if (!(this.activity.couponAdapter == null || couponList == null)) {
                    this.activity.coupons.clear();
                    this.activity.coupons.addAll(couponList);
                    this.activity.couponAdapter.clear();
                    this.activity.couponAdapter.addAll(couponList);
                    // Counts are refreshed only after the adapter holds the new list.
                    BrandCouponActivity.refreshCouponCounts(this.activity);
                }
                return;
            }
            this.activity.visibleErrorLayout();
        }
    }
}
