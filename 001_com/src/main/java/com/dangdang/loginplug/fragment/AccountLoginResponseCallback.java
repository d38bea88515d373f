/*
 * Callback for a RotateCaptchaRequest. When the response passes checkResponse and the server
 * reports needCaptcha, it posts message 2 to the fragment's handler, leaving the captcha display
 * to that handler.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.RotateCaptchaRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;
    final RotateCaptchaRequest result;

    AccountLoginResponseCallback(AccountLoginFragment accountLoginFragment, RotateCaptchaRequest rotateCaptchaRequest) {
        this.fragment = accountLoginFragment;
        this.result = rotateCaptchaRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36160, new Class[0], Void.TYPE).isSupported) {
            // A failed check or a false needCaptcha posts nothing.
            if (this.result.checkResponse() && this.result.needCaptcha) {
                this.fragment.handler.sendEmptyMessage(2);
            }
            return;
        }
    }
}
