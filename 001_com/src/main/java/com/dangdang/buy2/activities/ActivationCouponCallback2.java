/*
 * Handles the reply to a coupon-activation request for ActivationCouponActivity. Nothing happens
 * unless shouldShowCoupon allows it. A failed response shows the request's error message as a
 * toast. A good response stores the coupon info on the activity and passes the coupon list to
 * showCouponList.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ActivationCouponRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final ActivationCouponActivity activity;
    final ActivationCouponRequest request;

    ActivationCouponCallback2(ActivationCouponActivity activity,
                              ActivationCouponRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // If the Robust patch proxy reports the call as supported, a patched body has already run,
        // so the original logic is skipped.
        if (PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 2931,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        if (!ActivationCouponActivity.shouldShowCoupon(activity)) {
            return;
        }
        if (!request.checkResponse()) {
            ToastManager.getInstance(activity.mContext).show(
                    request.getErrorMsg());
            return;
        }
        activity.couponInfo = request.getCouponInfo();
        ActivationCouponActivity.showCouponList(activity,
                request.getCouponList());

    }

}
