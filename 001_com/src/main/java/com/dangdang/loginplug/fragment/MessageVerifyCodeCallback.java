/*
 * Callback for an SMS code request. On errorCode 0 it disables the resend button, shows the
 * starting countdown label, starts the fragment's countdown and enables the complete button. Any
 * other error code leaves the screen unchanged.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.SmsLoginRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageVerifyCodeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyCodeClickListener clickListener;
    final SmsLoginRequest request;

    MessageVerifyCodeCallback(MessageVerifyCodeClickListener messageVerifyCodeClickListener, SmsLoginRequest smsLoginRequest) {
        this.clickListener = messageVerifyCodeClickListener;
        this.request = smsLoginRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36178, new Class[0], Void.TYPE).isSupported) {
            if (this.request.errorCode == 0) {
                this.clickListener.fragment.reCodeButton.setEnabled(false);
                this.clickListener.fragment.reCodeButton.setTextColor(-7829368);
                // The label ends in "120s", a fixed starting value. The ticks from
                // MessageVerifyHandler then overwrite it with the live countdown value.
                this.clickListener.fragment.reCodeButton.setText("\u5269\u4f59120s");
                this.clickListener.fragment.startCountdown();
                this.clickListener.fragment.completeButton.setEnabled(true);
            }
            return;
        }
    }
}
