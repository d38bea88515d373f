/*
 * Connects the PhoneCodeView on the SMS code step to RegisterCodeFragment. Completing the code,
 * sending, resending and going back each log an event or hide the keyboard, then call the
 * fragment's request or navigation methods. Input changes enable or disable the next button. Each
 * method first offers the call to Robust and returns the patch's result when supported.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.AppLogger;
import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RegisterCodePhoneListener implements PhoneCodeView.OnCodeListener {
    public static ChangeQuickRedirect redirect;
    final RegisterCodeFragment fragment;

    RegisterCodePhoneListener(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int onCodeComplete(String code) {
        Object[] args = new Object[]{code};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 36308, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppLogger.logEvent(this.fragment.mContext, 1715, 6977, null, null, 0, "");
        this.fragment.hideSoftInput();
        this.fragment.verifyCode(this.fragment.phone, code);
        return 0;
    }

    @Override
    public final boolean onSendCode(String phoneNumber, String imgCode) {
        Object[] args = new Object[]{phoneNumber, imgCode};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 36309, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.fragment.hideSoftInput();
        // With verifyType "3", send acts as a submit: the image code is stored only when a captcha
        // is needed, then the view's current code is verified. Other types request a new SMS code
        // with the given number and image code.
        if ("3".equals(this.fragment.requester.verifyType)) {
            if (this.fragment.requester.isNeedCaptcha()) {
                this.fragment.requester.setCaptcha(phoneNumber, imgCode);
            }
            this.fragment.verifyCode(this.fragment.phone, this.fragment.codeView.getCode());
        } else {
            this.fragment.requestVerifyCode(phoneNumber, imgCode);
        }
        return false;
    }

    @Override
    public final void onResend() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36310, new Class[0], Void.TYPE).isSupported) {
            AppLogger.logEvent(this.fragment.mContext, 1715, 6977, null, null, 0, "");
            this.fragment.hideSoftInput();
            // Resend asks for a code without passing captcha input, unlike onSendCode.
            this.fragment.requestCodeWithoutCaptcha();
        }
    }

    @Override
    public final void onInputChanged(int count) {
        Object[] args = new Object[]{Integer.valueOf(count)};
        if (!PatchProxy.proxy(args, this, redirect, false, 36311, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Any nonzero count enables next, so one entered digit is enough.
            if (count == 0) {
                this.fragment.btnNext.setEnabled(false);
            } else {
                this.fragment.btnNext.setEnabled(true);
            }
        }
    }

    @Override
    public final void onBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36312, new Class[0], Void.TYPE).isSupported) {
            AppLogger.logEvent(this.fragment.mContext, 1715, 6976, null, null, 0, "");
            // Back returns to the account step and resets the view, as the exit dialog does when
            // not from login.
            this.fragment.navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
            this.fragment.codeView.reset();
        }
    }
}
