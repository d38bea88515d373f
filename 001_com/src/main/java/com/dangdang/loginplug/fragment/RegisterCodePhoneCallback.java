/*
 * Passes the phone-code view's events to the SMS code fragment. Entering a code, verifying with an
 * image code and resending each hide the keyboard and call one fragment action. The countdown tick
 * enables or disables the submit button, and dismissing returns to the register-account fragment
 * and stops the countdown. Several of these events also log an analytics event on the fragment's
 * context.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.AppLogger;
import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 短信验证码视图回调
 */
public final class RegisterCodePhoneCallback implements PhoneCodeView.Callback {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterCodeFragment fragment;

    RegisterCodePhoneCallback(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int checkCode(String phoneCode) {
        // When a Robust patch handles this method, its boxed result is returned as the method's
        // value.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneCode}, this, redirectTarget, false, 31487, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppLogger.logEventDetailed(fragment.mContext, 1715, 6977, null, null, 0, "");
        fragment.hideSoftInput();
        fragment.verifyPhoneCode(fragment.phone, phoneCode);
        // The return value is 0 whatever the code; the outcome comes from verifyPhoneCode, not
        // from this value.
        return 0;
    }

    @Override
    public boolean onVerify(String phoneCode, String imageCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneCode, imageCode}, this, redirectTarget, false, 31488, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        fragment.hideSoftInput();
        // For verifyType 3, the image code is stored on the request only when needImageCode says
        // so, and the SMS code read from codeView is verified. Any other type, including null,
        // goes to verifyWithImageCode with both codes.
        if ("3".equals(fragment.codeRequest.verifyType)) {
            if (fragment.codeRequest.needImageCode()) {
                fragment.codeRequest.setImageCode(phoneCode, imageCode);
            }
            fragment.verifyPhoneCode(fragment.phone, fragment.codeView.getInputCode());
        } else {
            fragment.verifyWithImageCode(phoneCode, imageCode);
        }
        return false;
    }

    @Override
    public void onResend() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEventDetailed(fragment.mContext, 1715, 6977, null, null, 0, "");
        fragment.hideSoftInput();
        fragment.resendPhoneCode();
    }

    @Override
    public void onTick(int second) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(second)}, this, redirectTarget, false, 31490, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, a tick of 5 enables submit and the final tick of 0 disables it.
        if (second == 0) {
            fragment.submitButton.setEnabled(false);
        } else {
            fragment.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEventDetailed(fragment.mContext, 1715, 6976, null, null, 0, "");
        fragment.navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
        fragment.codeView.stopCountdown();
    }
}
