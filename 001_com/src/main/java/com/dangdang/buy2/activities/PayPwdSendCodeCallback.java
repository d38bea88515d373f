/*
 * When a send-code request completes, starts PayPwdActivity's countDownTimer before posting
 * message 101. PayPwdHandler then shows the input zone on success, or cancels the timer on
 * failure.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdSendCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdSendCodeCallback(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5938, new Class[0], Void.TYPE).isSupported) {
            this.activity.countDownTimer.start();
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
