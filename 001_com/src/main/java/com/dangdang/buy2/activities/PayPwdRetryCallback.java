/*
 * When its request completes, starts the activity's countDownTimer and then posts message 101 to
 * the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdRetryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdRetryCallback(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4787, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activity.countDownTimer.start();// 开始倒计时
        // The message is sent after start, so by the time the handler sees it the countdown is
        // already running.
        activity.handler.sendEmptyMessage(101);
    }
}
