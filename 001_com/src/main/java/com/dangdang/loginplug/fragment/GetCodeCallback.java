/*
 * Handles the answer to the get-code SmsCheckRequest sent by GetCodeClickListener. On errorCode 0
 * it disables the fragment's resend button, labels it and starts the countdown; any other
 * errorCode leaves the screen unchanged.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCodeCallback implements RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final GetCodeClickListener clickListener;
    final SmsCheckRequest request;

    GetCodeCallback(GetCodeClickListener clickListener, SmsCheckRequest smsCheckRequest) {
        this.clickListener = clickListener;
        this.request = smsCheckRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.errorCode == 0) {
            this.clickListener.fragment.resendButton.setEnabled(false);
            this.clickListener.fragment.resendButton.setTextColor(-7829368);
            // The label is fixed at 120s here; later ticks of CountdownHandler rewrite it from the
            // fragment's countdownSeconds.
            this.clickListener.fragment.resendButton.setText("剩余120s");
            this.clickListener.fragment.startCountdown();
            // Enabled without looking at codeInput; only the zero tick of CountdownHandler checks
            // whether the input is empty.
            this.clickListener.fragment.completeButton.setEnabled(true);
        }
    }
}
