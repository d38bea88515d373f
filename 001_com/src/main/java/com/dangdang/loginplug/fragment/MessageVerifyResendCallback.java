/*
 * Callback for the step "4" SMS login request. On errorCode 0 it passes the returned login info,
 * together with the phone number stored under "userphone" in the fragment's arguments, to the
 * fragment's listener.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.SmsLoginRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageVerifyResendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyResendClickListener clickListener;
    final SmsLoginRequest request;

    MessageVerifyResendCallback(MessageVerifyResendClickListener messageVerifyResendClickListener, SmsLoginRequest smsLoginRequest) {
        this.clickListener = messageVerifyResendClickListener;
        this.request = smsLoginRequest;
    }

    @Override
    public final void callBack() {
        // A patched call or a non-zero errorCode ends here without notifying the listener.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36180, new Class[0], Void.TYPE).isSupported && this.request.errorCode == 0) {
            this.clickListener.fragment.listener.onLoginInfoReceived(this.request.getLoginInfo(), this.clickListener.fragment.arguments.getString("userphone"));
            return;
        }
    }
}
