/*
 * Second step of binding an email on BindEmailActivity. After the CheckBindRequest passes, it
 * builds a BindEmailRequest from the activity's session token, the typed code and email, and the
 * account credential, then sends it with BindEmailResultCallback. A failed check ends the flow
 * here with no further request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BindEmailRequest;
import com.dangdang.request.CheckBindRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitBindCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final SubmitBindClickListener parent;
    final CheckBindRequest request;

    SubmitBindCallback(SubmitBindClickListener parent, CheckBindRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3464, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.request.checkResponse()) {
            BindEmailRequest bindRequest = new BindEmailRequest(this.parent.activity.mContext);
            bindRequest.pid = this.parent.activity.sessionToken;
            bindRequest.newVcode = this.parent.activity.codeInput.getText().toString();
            bindRequest.newEmail = this.parent.activity.emailInput.getText().toString();
            if (this.parent.activity.account.equals("支付密码"))
                bindRequest.paymentPassword = this.parent.activity.password;
            else if (this.parent.activity.account.contains("@"))
                bindRequest.email = this.parent.activity.account;
            else
                bindRequest.mobile = this.parent.activity.account;
            // vcode is set to the password in all three cases, including the payment-password
            // case.
            bindRequest.vcode = this.parent.activity.password;
            bindRequest.asyncRequest(new BindEmailResultCallback(this, bindRequest));
        }
    }

}
