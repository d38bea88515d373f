/*
 * Listener that fires when the grid password view is filled. It sends the entered code, together
 * with the mobile number from the fragment's data callback, as a captcha check request and shows a
 * loading indicator while the request runs. The reply goes to PasswordSubmitCallback, which keeps
 * this listener so it can reach the fragment.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.VerifyCaptchaRequest;
import com.dangdang.buy2.checkout.widget.passwordwidget.GridPasswordView;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 密码输入完成的回调监听器
 */
public final class PasswordInputListener implements GridPasswordView.OnPasswordCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment fragment;

    PasswordInputListener(CheckoutAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String enteredPassword) {
        if (PatchProxy.proxy(new Object[]{enteredPassword}, this, changeQuickRedirect, false, 8206, new Class[]{String.class}, Void.TYPE).isSupported) return;

        VerifyCaptchaRequest verifyRequest = new VerifyCaptchaRequest(fragment.getContext(), fragment.dataCallback.getMobile(), enteredPassword);
        verifyRequest.setShowLoading(true);
        verifyRequest.asyncJsonRequest(new PasswordSubmitCallback(this, verifyRequest));
        // Only a masked placeholder is logged here, never the entered code.
        DebugLog.debug("输入的密码:***");
    }
}
