/*
 * Handles the response that reports how many of each coupon the user has already received, keyed
 * by apply id. It merges the counts into the coupon adapter and redraws it. When built with
 * autoApply and a coupon, it then calls openSelfCouponGet for that coupon's apply_id if its count
 * is still under activityUserRecNum.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CouponCountCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandCouponActivity activity;
    final boolean autoApply;
    final MyCoupon coupon;
    final CouponTakenRequest response;

    CouponCountCallback(BrandCouponActivity brandCouponActivity, CouponTakenRequest couponCountResponse, boolean z, MyCoupon myCoupon) {
        this.activity = brandCouponActivity;
        this.response = couponCountResponse;
        this.autoApply = z;
        this.coupon = myCoupon;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3583, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            HashMap<String, Integer> counts = this.response.getCouponCounts();
            // A null adapter or a null count map skips everything, including the auto apply.
            if (!(this.activity.couponAdapter == null || counts == null)) {
                this.activity.couponAdapter.putAllReceivedCounts(counts);
                this.activity.couponAdapter.notifyDataSetChanged();
                // Apply the coupon only while the received count is still below its limit
                if (this.autoApply && !counts.isEmpty() && this.coupon != null && counts.containsKey(this.coupon.apply_id) && counts.get(this.coupon.apply_id).intValue() < this.coupon.activityUserRecNum) {
                    // For example, a count of 1 against activityUserRecNum 2 applies, a count of 2
                    // does not, and an apply_id missing from the map never applies.
                    this.activity.openSelfCouponGet(this.coupon.apply_id);
                }
            }
        }
    }
}
