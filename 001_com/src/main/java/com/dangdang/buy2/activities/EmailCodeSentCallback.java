/*
 * Handles the reply to an email-code request. On success it locks the email field and the resend
 * button, shows a 120-second label and a hint toast, then starts the countdown ticks and enables
 * code entry.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.EmailCodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmailCodeSentCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final EmailCodeRequest request;

    final SendEmailCodeClickListener listener;

    EmailCodeSentCallback(SendEmailCodeClickListener sendEmailCodeClickListener, EmailCodeRequest emailCodeRequest) {
        this.listener = sendEmailCodeClickListener;
        this.request = emailCodeRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2338, new Class[0], void.class).isSupported) {
            return;
        }
        // When the check fails nothing here changes, so the email field and resend button keep
        // their current state.
        if (this.request.checkResponseAndShowMsg()) {
            this.listener.activity.emailInput.setEnabled(false);
            this.listener.activity.resendButton.setEnabled(false);
            // The first label is fixed at 120 here. Later ticks in EmailCountdownHandler print
            // countdownSeconds, so the two agree only if that field holds 120 when ticking starts.
            this.listener.activity.resendButton.setText("剩余" + 120 + "s");
            ToastManager.getInstance(this.listener.activity.mContext).showText("请进入邮箱查找验证码");
            // The countdown is scheduled before code input is enabled; the handler updates this
            // same resend button on each tick.
            this.listener.activity.scheduleCountdownTick();
            this.listener.activity.enableCodeInput();
        }
    }
}
