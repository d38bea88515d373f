/*
 * Request callback for the limited-time coupon detail on the coupon product screen. When the
 * request succeeds and the activity is still open, it passes the returned coupon to the activity's
 * access$12500 helper.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.coupon.request.LimitTimeCouponDetailRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductCouponListCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    final LimitTimeCouponDetailRequest request;

    CouponProductCouponListCallback(CouponProductActivity activity, LimitTimeCouponDetailRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // A failed response is dropped here, and nothing is shown to the user.
        if (request.checkResponse()) {
            CouponProductActivity.access$12500(activity, request.getCoupon());
        }
    }
}
