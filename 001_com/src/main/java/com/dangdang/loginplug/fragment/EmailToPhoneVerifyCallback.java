/*
 * Reply callback for the code-check request from EmailToPhoneVerifyClickListener. On a passing
 * response it stores the entered code on the fragment and opens the password page with a bundle
 * from access$13700.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmailToPhoneVerifyCallback implements ApiRequest.RequestCallback2 {
    final EmailToPhoneVerifyClickListener parent;

    EmailToPhoneVerifyCallback(EmailToPhoneVerifyClickListener parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31427, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(this.parent.fragment.passwordRequest.checkResponse()) {
            // The code is read from the input when the reply arrives, so any edit made while the
            // request was in flight is the value stored.
            this.parent.fragment.phoneCode = this.parent.fragment.codeInput.getText().toString();
            Bundle bundle = RePasswordEmailToPhoneFragment.access$13700(this.parent.fragment);
            this.parent.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_PWD", bundle);
        }

    }
}
