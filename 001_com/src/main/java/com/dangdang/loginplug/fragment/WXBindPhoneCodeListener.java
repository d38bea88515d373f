/*
 * Listener for a PhoneCodeView on the bind-phone screen that forwards its events to
 * WXBindPhoneCodeFragment. A completed code goes to the static postVerifyCode, and a send or
 * resend goes to postCaptcha. The input length toggles the next button, and back switches to the
 * "phonecodeback" fragment. When a patch handles a call, its result replaces the return value.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WXBindPhoneCodeListener implements PhoneCodeView.OnCodeListener {
    public static ChangeQuickRedirect patchRedirect;
    final WXBindPhoneCodeFragment fragment;

    WXBindPhoneCodeListener(WXBindPhoneCodeFragment wXBindPhoneCodeFragment) {
        this.fragment = wXBindPhoneCodeFragment;
    }

    @Override
    public final int onCodeComplete(String code) {
        // With a patch in place, result.result supplies the return value. Otherwise the code is
        // posted and 0 is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 36362, new Class[]{String.class}, Integer.TYPE);
        if (!result.isSupported) {
            WXBindPhoneCodeFragment.postVerifyCode(this.fragment, code);
            return 0;
        }
        return (Integer) result.result;
    }

    @Override
    public final boolean onSendCode(String code, String extra) {
        // After calling postCaptcha the method returns false. How the view reacts to false is left
        // to PhoneCodeView.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, extra}, this, patchRedirect, false, 36363, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (!result.isSupported) {
            WXBindPhoneCodeFragment.postCaptcha(this.fragment, code, extra);
            return false;
        }
        return (Boolean) result.result;
    }

    @Override
    public final void onResend() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36364, new Class[0], Void.TYPE).isSupported) {
            // A resend posts a captcha request with empty values for both code and extra.
            WXBindPhoneCodeFragment.postCaptcha(this.fragment, "", "");
            return;
        }
    }

    @Override
    public final void onInputChanged(int length) {
        if (!PatchProxy.proxy(new Object[]{length}, this, patchRedirect, false, 36365, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Any length above zero enables the next button. For example, length 1 enables it and
            // length 0 disables it.
            if (length == 0) {
                this.fragment.nextButton.setEnabled(false);
                return;
            }
            this.fragment.nextButton.setEnabled(true);
            return;
        }
    }

    @Override
    public final void onBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36366, new Class[0], Void.TYPE).isSupported) {
            this.fragment.navigator.switchFragment("phonecodeback", null);
            return;
        }
    }
}
