/*
 * Finishes code verification for a MessageVerifyFragment. When the step-4 SmsCheckRequest answers
 * with errorCode 0, the login info it returns and the "userphone" argument go to the fragment's
 * loginSuccessListener.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifyCodeCallback implements RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final VerifyCodeClickListener clickListener;
    final SmsCheckRequest request;

    VerifyCodeCallback(VerifyCodeClickListener clickListener, SmsCheckRequest smsCheckRequest) {
        this.clickListener = clickListener;
        this.request = smsCheckRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.errorCode == 0) {
            // getString yields null when the arguments lack "userphone", and that null is passed
            // on. A nonzero errorCode skips the listener entirely.
            this.clickListener.fragment.loginSuccessListener.onLoginInfoReceived(this.request.getLoginInfo(), this.clickListener.fragment.arguments.getString("userphone"));
        }
    }
}
