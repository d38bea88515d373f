/*
 * Handles a coupon request's reply. On success it stores the result and keeps its showPhoneNum in
 * couponCode, then asks the presenter to open the coupon dialog with the result's vCode. If the
 * result or its vCode is missing, the activity finishes. If the response fails, the activity
 * finishes after a toast with the server message.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponFetchCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GetCouponActivity activity;
    final CouponRequest2 request;

    CouponFetchCallback(GetCouponActivity activity, CouponRequest2 request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4445, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                if (this.request.checkResponse()) {
                    this.activity.getGift = this.request.getResult();
                    // couponCode falls back to an empty string when there is no result, and is set
                    // before the vCode check decides whether to finish.
                    this.activity.couponCode = this.activity.getGift != null ? this.activity.getGift.showPhoneNum : "";
                    // An empty vCode finishes the activity the same way a null result does.
                    if (this.activity.getGift == null || TextUtils.isEmpty(this.activity.getGift.vCode)) {
                        this.activity.finish();
                    } else if (this.activity.presenter != null) {
                        this.activity.presenter.showCouponDialog(this.activity.getGift.vCode);
                    }
                } else {
                    this.activity.showCouponToast(this.request.getErrorMsg());
                    this.activity.finish();
                }
            }
        }
    }
}
