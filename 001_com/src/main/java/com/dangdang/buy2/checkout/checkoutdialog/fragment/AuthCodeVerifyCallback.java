/*
 * Handles the server's answer to a submitted verification code. Error code 0 clears the stored
 * send time to 0 and dismisses the dialog. Any other code shows the server's error text and
 * empties the grid password view so the user can type the code again.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CaptchaVerifyRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthCodeVerifyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AuthCodePasswordListener owner;
    final CaptchaVerifyRequest request;

    AuthCodeVerifyCallback(AuthCodePasswordListener listener, CaptchaVerifyRequest request) {
        this.owner = listener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply is dropped if the fragment has lost its context before it arrives.
        if (this.owner.authCodeFragment.getContext() == null) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
            this.owner.authCodeFragment.sendTimeRecord.setSendTime(0L);
            this.owner.authCodeFragment.dismiss();
            return;
        }
        ToastManager.getInstance(this.owner.authCodeFragment.getContext()).show(this.request.getErrorMsg());
        // passwordView is used unchecked, so it must exist whenever a verify request is in flight.
        this.owner.authCodeFragment.passwordView.clearPassword();
    }

}
