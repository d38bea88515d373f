/*
 * Handles the captcha check reply for the auth-code fragment, reaching the fragment through the
 * stored password listener. Error code 0 resets the data callback's session time to 0 and
 * dismisses the fragment. Any other code toasts the server message and clears the password grid so
 * the code can be typed again. Nothing happens once the fragment has lost its context.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.VerifyCaptchaRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 密码提交请求完成回调
 */
public final class PasswordSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PasswordInputListener passwordListener;
    final VerifyCaptchaRequest passwordRequest;

    PasswordSubmitCallback(PasswordInputListener passwordListener, VerifyCaptchaRequest passwordRequest) {
        this.passwordListener = passwordListener;
        this.passwordRequest = passwordRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8207, new Class[0], Void.TYPE).isSupported) return;

        if (passwordListener.fragment.getContext() == null) return;

        if (passwordRequest.getErrorCode() == 0) {
            passwordListener.fragment.dataCallback.setSessionTime(0L);
            passwordListener.fragment.dismiss();
        } else {
            ToastManager.getInstance(passwordListener.fragment.getContext()).showText(passwordRequest.getErrorMsg());
            passwordListener.fragment.passwordView.clearPassword();
        }
    }
}
