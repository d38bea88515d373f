/*
 * Completes the send-code step of a MessageVerifySendFragment. It keeps the SmsCheckRequest built
 * by SendCodeClickListener and checks that request's errorCode once it answers.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes "1" and the fragment's arguments to the navigator only when errorCode is 0; other results
 * are ignored.
 */
public final class SendCodeCallback implements RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final SendCodeClickListener clickListener;
    final SmsCheckRequest request;

    SendCodeCallback(SendCodeClickListener clickListener, SmsCheckRequest smsCheckRequest) {
        this.clickListener = clickListener;
        this.request = smsCheckRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A nonzero errorCode ends here with no feedback from this callback.
        if (this.request.errorCode == 0) {
            // The fragment is reached through the click listener, whose fragment field is the one
            // that sent the request.
            this.clickListener.fragment.navigator.switchFragment("1", this.clickListener.fragment.arguments);
        }
    }
}
