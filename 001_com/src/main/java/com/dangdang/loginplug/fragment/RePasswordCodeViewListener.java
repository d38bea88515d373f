/*
 * Connects the PhoneCodeView on RePasswordCodeFragment to the fragment's actions. A completed code
 * calls submitCode. A captcha answer calls submitCode or sendVerifyCode, depending on the verify
 * type. A resend calls resendCode, the input count turns the next button on or off, and back
 * returns to the account page. Complete, resend and back each log an event through DebugLog before
 * acting. The values returned never depend on the input: 0 from onCodeComplete and false from
 * onSendCode.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.DebugLog;
import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * PhoneCodeView callbacks for the password-reset code page. Every path hides the keyboard before
 * acting on the code.
 */
public final class RePasswordCodeViewListener implements PhoneCodeView.OnCodeListener {
    final RePasswordCodeFragment fragment;

    RePasswordCodeViewListener(RePasswordCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int onCodeComplete(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 31405, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // The event is logged before submitCode starts, so it is recorded whatever the submission
        // does.
        DebugLog.logEventDetailed(this.fragment.mContext, 1716, 6977, null, null, 0, "");
        this.fragment.hideSoftInput();
        this.fragment.submitCode();
        // Returns 0 whatever submitCode does, so callers learn nothing about the submission from
        // it.
        return 0;
    }

    @Override
    public final boolean onSendCode(String phoneCode, String token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneCode, token}, this, changeQuickRedirect, false, 31406, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        this.fragment.hideSoftInput();
        // Only verify type "3" submits here, and it stores code and token first only when
        // the request needs a captcha. Every other type sends them with a new code request instead.
        if ("3".equals(this.fragment.request.verifyType)) {
            if (this.fragment.request.isNeedCaptcha()) {
                this.fragment.request.setCaptcha(phoneCode, token);
            }
            this.fragment.submitCode();
        } else {
            this.fragment.sendVerifyCode(phoneCode, token);
        }
        // Returns false on both branches.
        return false;
    }

    @Override
    public final void onResend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31407, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        DebugLog.logEventDetailed(this.fragment.mContext, 1716, 6975, null, null, 0, "");
        this.fragment.hideSoftInput();
        this.fragment.resendCode();
    }

    @Override
    public final void onInputChanged(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 31408, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only a count of 0 disables next. A single typed digit, count 1, already enables it.
        if (count == 0) {
            this.fragment.nextButton.setEnabled(false);
        } else {
            this.fragment.nextButton.setEnabled(true);
        }
    }

    @Override
    public final void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31409, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Logs before leaving the page, while the fragment's context is still in use.
        DebugLog.logEventDetailed(this.fragment.mContext, 1716, 6976, null, null, 0, "");
        // Switches page first and then stops the countdown, in the same order as
        // RePasswordDialogConfirmListener.
        this.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", null);
        this.fragment.codeView.stopCountdown();
    }
}
