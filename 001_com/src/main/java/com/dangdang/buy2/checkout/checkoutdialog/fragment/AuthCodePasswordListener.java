/*
 * Starts server verification once the grid password view reports a fully entered code. It sends
 * the code together with the mobile number held by the fragment's sendTimeRecord. The reply goes
 * to AuthCodeVerifyCallback, which either dismisses the dialog or clears the input for another
 * try.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CaptchaVerifyRequest;
import com.dangdang.buy2.checkout.widget.passwordwidget.GridPasswordView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthCodePasswordListener implements GridPasswordView.OnPasswordCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment authCodeFragment;

    AuthCodePasswordListener(CheckoutAuthCodeFragment fragment) {
        authCodeFragment = fragment;
    }

    @Override
    public final void onComplete(String psw) {
        if (PatchProxy.proxy(new Object[]{psw}, this, changeQuickRedirect, false, 9604, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // sendTimeRecord is dereferenced without a check, so it must be set before the user can
        // finish typing a code.
        CaptchaVerifyRequest verifyRequest = new CaptchaVerifyRequest(authCodeFragment.getContext(), authCodeFragment.sendTimeRecord.getMobile(), psw);
        verifyRequest.setShowLoading(true);
        // The callback receives this listener, to reach the fragment, and the request, to read its
        // error code and message.
        verifyRequest.asyncJsonRequest(new AuthCodeVerifyCallback(this, verifyRequest));
        // Only the length is logged so the entered code never reaches the log
        AppLogger.debug("输入的密码位数:" + (psw == null ? 0 : psw.length()));
    }

}
