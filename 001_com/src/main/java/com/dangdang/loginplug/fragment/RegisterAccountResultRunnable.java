/*
 * Handles the register request's result on the main thread after RegisterAccountCallback posts it.
 * On success it moves to the SMS code step with the phone number; on failure it brings up a
 * captcha, either a slide verification dialog or the image code view, and logs most errors.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterAccountResultRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final RegisterAccountCallback owner;

    RegisterAccountResultRunnable(RegisterAccountCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Skipped when the fragment is detached or its activity is finishing, so no view or
        // navigation is touched after the screen goes away.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36286, new Class[0], Void.TYPE).isSupported && this.owner.fragment.getActivity() != null && !this.owner.fragment.getActivity().isFinishing()) {
            // The error code is read once, before checkResponse, and reused by both failure
            // branches.
            int code = this.owner.fragment.registerRequest.getErrorCode();
            if (this.owner.fragment.registerRequest.checkResponse()) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", this.owner.fragment.phone);
                this.owner.fragment.navigator.switchFragment("FRAGMENT_REGISTER_CODE", bundle);
                return;
            }
            // Any failure code except 1 asks for a captcha; the AB switch picks the slide dialog,
            // otherwise the image view is shown and the next request is marked as needing a
            // captcha.
            if (code != 1) {
                if (AppConfig.isSlideVcodeAb()) {
                    this.owner.fragment.showVerifyDialog();
                } else {
                    this.owner.fragment.imgCodeView.setVisibility(View.VISIBLE);
                    this.owner.fragment.imgCodeView.refresh();
                    this.owner.fragment.registerRequest.setNeedCaptcha(true);
                }
            }
            // Codes 46, 1 and 111 are not logged; e.g. code 111 shows a captcha but writes no log,
            // while code 5 does both.
            if (!(code == 46 || code == 1 || code == 111)) {
                AppLogger.logError(this.owner.fragment.mContext, "RegisterFailed", "errorCode:" + this.owner.fragment.registerRequest.getErrorCode() + ",errorMsg:" + this.owner.fragment.registerRequest.getErrorMsg() + "#获取短信验证码失败");
            }
        }
    }
}
