/*
 * Applies the result of the SMS code request on the main thread. Success shows a sent toast and
 * starts the resend countdown. Code 111 shows the image code dialog only when a captcha is needed,
 * 46 shows it with the server message, and any other failure shows the message. Failures other
 * than 46 and 111 are logged when a context exists.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeResultRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final RegisterCodeCallback owner;

    RegisterCodeResultRunnable(RegisterCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36314, new Class[0], Void.TYPE).isSupported) {
            // Captcha key and code are cleared before the result is read, so each value is sent
            // with one request only.
            this.owner.fragment.requester.captchaKey = "";
            this.owner.fragment.requester.captchaCode = "";
            // The error code comes from the response, so clearing the captcha fields first does
            // not change it.
            int code = this.owner.fragment.requester.getErrorCode();
            if (this.owner.fragment.requester.checkResponse()) {
                this.owner.fragment.showToast(R.string.loading_send_sms);
                this.owner.fragment.codeView.startCountdown();
                return;
            } else if (code == 111) {
                if (this.owner.fragment.requester.isNeedCaptcha()) {
                    this.owner.fragment.codeView.showImgCodeDialog();
                }
            } else if (code == 46) {
                this.owner.fragment.codeView.showImgCodeDialog();
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
            } else {
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
            }
            // Logging needs a non-null context; e.g. code 5 is shown and logged, code 46 is shown
            // but not logged.
            if (this.owner.fragment.mContext != null && code != 46 && code != 111) {
                AppLogger.logError(this.owner.fragment.mContext, "RegisterFailed", "errorCode:" + this.owner.fragment.requester.getErrorCode() + ",errorMsg:" + this.owner.fragment.requester.getErrorMsg() + "#获取短信验证码失败");
            }
        }
    }
}
