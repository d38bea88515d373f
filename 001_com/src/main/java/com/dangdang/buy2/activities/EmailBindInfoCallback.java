/*
 * Second step of the SecurityCenter chain. It stores whether a payment password is set, then
 * starts a LoginCheckRequest2 with needEmail set to "1", whose reply is handled by
 * SecurityInfoLoadCallback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.AsyncRequestDialog;
import com.dangdang.request.LoginCheckRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmailBindInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final EmailBindCheckCallback parent;
    final AsyncRequestDialog request;

    EmailBindInfoCallback(EmailBindCheckCallback parent, AsyncRequestDialog request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5264, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The activity is reached through the previous callback's center; a null or non-"1" status
        // reads as not set.
        parent.center.paymentPwdSet = "1".equals(request.getPaymentPwdStatus());

        LoginCheckRequest2 loginRequest = new LoginCheckRequest2(parent.center);
        loginRequest.needEmail = "1";
        loginRequest.asyncRequest(new SecurityInfoLoadCallback(this, loginRequest), false);
    }
}
