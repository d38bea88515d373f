/*
 * Runs the result handling for the registration phone-check request, reaching the request and the
 * views through the callback's fragment. A passing response moves to the SMS code fragment with
 * the phone number in a Bundle. A failing one either re-shows the captcha, toasts the error, or
 * just enables the captcha, and then reports most failures to the logger.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterAccountPostRunnable implements Runnable {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterAccountCallback parent;

    RegisterAccountPostRunnable(RegisterAccountCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity may be gone or finishing by the time this runs, so view updates and
        // navigation are skipped.
        if (parent.fragment.getActivity() == null || parent.fragment.getActivity().isFinishing()) {
            return;
        }
        if (parent.fragment.phoneCheckRequest.checkResponse()) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_REGISTER_PHONE", parent.fragment.phone);
            parent.fragment.navigator.switchFragment("FRAGMENT_REGISTER_CODE", bundle);
        } else {
            // When is_zenbedex_reg_verify is set and captchaFlag is "1", the flag and the failed
            // state are reset and a fresh captcha is shown, so the next request carries it.
            if (KvStore.getInstance().getBoolean("is_zenbedex_reg_verify") && !CommonUtils.isEmptyString(parent.fragment.phoneCheckRequest.captchaFlag) && parent.fragment.phoneCheckRequest.captchaFlag.equals("1")) {
                parent.fragment.phoneCheckRequest.captchaFlag = "0";
                parent.fragment.phoneCheckRequest.captchaFailed = false;
                parent.fragment.captchaView.setVisibility(View.VISIBLE);
                parent.fragment.captchaView.reload();
                parent.fragment.phoneCheckRequest.setCaptchaEnabled(true);
                parent.fragment.phoneCheckRequest.setShowToast(true);
            } else if (KvStore.getInstance().getBoolean("is_zenbedex_reg_verify") && parent.fragment.phoneCheckRequest.captchaFailed) {
                ToastManager.getInstance(parent.fragment.mContext).showText(parent.fragment.phoneCheckRequest.getErrorMsg());
            } else {
                // This is the default failure path: it shows, reloads and enables the captcha
                // without turning on the request's toast, which the first branch does.
                parent.fragment.captchaView.setVisibility(View.VISIBLE);
                parent.fragment.captchaView.reload();
                parent.fragment.phoneCheckRequest.setCaptchaEnabled(true);
            }
            int errorCode = parent.fragment.phoneCheckRequest.getErrorCode();
            // Codes 46, 1 and 111 are not reported; for example, errorCode 5 is logged as
            // RegisterFailed with its code and message.
            if (errorCode != 46 && errorCode != 1 && errorCode != 111) {
                AppLogger.reportError(parent.fragment.mContext, "RegisterFailed", "errorCode:" + parent.fragment.phoneCheckRequest.getErrorCode() + ",errorMsg:" + parent.fragment.phoneCheckRequest.getErrorMsg() + "#获取短信验证码失败");
            }
        }
    }
}
