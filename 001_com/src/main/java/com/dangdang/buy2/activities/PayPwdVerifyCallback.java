/*
 * Posts message 102 to PayPwdActivity's handler when the verify request completes. PayPwdHandler
 * then checks the response and opens the next page.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdVerifyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdVerifyCallback(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5931, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.sendEmptyMessage(102);
        }
    }
}
