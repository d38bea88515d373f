/*
 * Runs after the login check that BindEmailClickListener starts. When the check passes, it builds
 * a bind-email request from the activity's current inputs and sends it, and BindEmailDoneCallback
 * receives the result. It holds the click listener to reach the activity, and the check request
 * whose response it reads.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.BindEmailRequest;
import com.dangdang.request.LoginCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindEmailCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginCheckRequest request;

    final BindEmailClickListener listener;

    BindEmailCallback(BindEmailClickListener bindEmailClickListener, LoginCheckRequest loginCheckRequest) {
        this.listener = bindEmailClickListener;
        this.request = loginCheckRequest;
    }

    @Override
    public final void callBack() {
        // If a Robust patch supports this method, the patch runs instead and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], void.class).isSupported) {
            return;
        }
        // A failed check ends the flow here, and this class shows nothing.
        if (this.request.checkResponse()) {
            BindEmailRequest bindEmailRequest = new BindEmailRequest(this.listener.activity.mContext);
            bindEmailRequest.pid = this.listener.activity.productId;
            bindEmailRequest.newVcode = this.listener.activity.codeInput.getText().toString();
            bindEmailRequest.newEmail = this.listener.activity.emailInput.getText().toString();
            // selectMode chooses which identity field is filled: the exact payment-password label
            // sends verifyCode as paymentPassword, a value containing "@" goes as email, and
            // anything else goes as mobile. equals is called on selectMode, so it must not be
            // null.
            if (this.listener.activity.selectMode.equals("支付密码")) {
                bindEmailRequest.paymentPassword = this.listener.activity.verifyCode;
            } else if (this.listener.activity.selectMode.contains("@")) {
                bindEmailRequest.email = this.listener.activity.selectMode;
            } else {
                bindEmailRequest.mobile = this.listener.activity.selectMode;
            }
            // vcode gets verifyCode in every mode, so in payment-password mode the same value
            // fills both fields.
            bindEmailRequest.vcode = this.listener.activity.verifyCode;
            bindEmailRequest.asyncRequest(new BindEmailDoneCallback(this, bindEmailRequest));
        }
    }
}
