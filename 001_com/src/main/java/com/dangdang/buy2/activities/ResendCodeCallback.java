/*
 * Restarts the activity's countdown timer and posts message 101. Handling of 101 reads
 * sendCodeRequest and cancels the timer again if the send failed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResendCodeCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindingPhoneActivity activity;

    ResendCodeCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2359, new Class[0], void.class).isSupported) {
            return;
        }
        // The timer starts before the result is checked; case 101 in BindingPhoneHandler cancels
        // it on failure.
        this.activity.countDownTimer.start();
        this.activity.handler.sendEmptyMessage(101);
    }
}
