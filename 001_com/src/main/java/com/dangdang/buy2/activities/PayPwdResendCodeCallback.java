/*
 * When a resend request completes, starts PayPwdActivity's countDownTimer and then posts message
 * 101. The order matters, because PayPwdHandler cancels that timer again if the send failed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdResendCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdResendCodeCallback(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5939, new Class[0], Void.TYPE).isSupported) {
            this.activity.countDownTimer.start();
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
