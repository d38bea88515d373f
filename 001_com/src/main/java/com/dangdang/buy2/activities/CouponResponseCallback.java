/*
 * Reacts to the reply of an SMS code request on ActivationCouponActivity: on success it starts the
 * activity's countdown, on failure it toasts the response's error message, and nothing happens
 * once the activity is no longer alive.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SendSmsCodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ActivationCouponActivity activity;
    final SendSmsCodeRequest response;

    CouponResponseCallback(ActivationCouponActivity activity, SendSmsCodeRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.isActivityAlive()) {
            // checkResponse picks the branch, so the countdown starts only after the server
            // accepted the request.
            if (this.response.checkResponse()) {
                this.activity.startCountdown();
            } else {
                ToastManager.getInstance(this.activity.mContext).show(this.response.getErrorMsg());
            }
        }
    }
}
