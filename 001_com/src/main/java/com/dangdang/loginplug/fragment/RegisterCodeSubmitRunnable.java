/*
 * Handles the SMS code check result on the main thread. Captcha values are cleared first so the
 * next request starts without them. Success stops the countdown and switches to the password step
 * with the phone and code held by the callback. Failures choose by error code between the image
 * code dialog and a message, and each failure except code 6 is logged when a context exists.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeSubmitRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final RegisterCodeSubmitCallback owner;

    RegisterCodeSubmitRunnable(RegisterCodeSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36316, new Class[0], Void.TYPE).isSupported) {
            this.owner.fragment.requester.captchaCode = "";
            this.owner.fragment.requester.captchaKey = "";
            if (this.owner.fragment.requester.checkResponse()) {
                // The server message is shown on success too, so the toast shows whatever
                // getErrorMsg holds for a good response.
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
                this.owner.fragment.codeView.stopCountdown();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", this.owner.phone);
                bundle.putString("BUNDLE_KEY_PHONE_CODE", this.owner.code);
                this.owner.fragment.navigator.switchFragment("FRAGMENT_REGISTER_PWD", bundle);
                return;
            } else if (this.owner.fragment.requester.getErrorCode() == 111) {
                this.owner.fragment.codeView.showImgCodeDialog();
            } else if (this.owner.fragment.requester.getErrorCode() == 46) {
                this.owner.fragment.codeView.showImgCodeDialog();
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
            } else if (this.owner.fragment.requester.getErrorCode() == 6) {
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
                if ("3".equals(this.owner.fragment.requester.verifyType)) {
                    this.owner.fragment.codeView.stopCountdown();
                    ToastManager.with(this.owner.fragment.mContext).show(this.owner.fragment.requester.getErrorMsg());
                }
            } else {
                this.owner.fragment.showToast(this.owner.fragment.requester.getErrorMsg());
            }
            // Only code 6 is kept out of the log, unlike the send step, which skips 46 and 111;
            // e.g. code 46 here is both shown and logged.
            if (this.owner.fragment.mContext != null && this.owner.fragment.requester.getErrorCode() != 6) {
                AppLogger.logError(this.owner.fragment.mContext, "RegisterFailed", "errorCode:" + this.owner.fragment.requester.getErrorCode() + ",errorMsg:" + this.owner.fragment.requester.getErrorMsg() + "#验证短信验证码失败");
            }
        }
    }
}
