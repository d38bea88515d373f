/*
 * Handles the reply of a PhoneVerifyRequest for a PhoneLoginFragment. If checkResponse passes, the
 * activity is still alive and the request reports phoneVerified, it puts the fragment's stored
 * phone into accountEdit.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.request.PhoneVerifyRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneAccountCallback implements RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final PhoneLoginFragment fragment;
    final PhoneVerifyRequest result;

    PhoneAccountCallback(PhoneLoginFragment phoneLoginFragment, PhoneVerifyRequest phoneVerifyRequest) {
        this.fragment = phoneLoginFragment;
        this.result = phoneVerifyRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31376, new Class[0], Void.TYPE).isSupported && this.result.checkResponse() && this.fragment.isActivityAlive()) {
            String input = this.fragment.accountEdit.getText().toString();
            // Fills the field only while it is empty, so a number the user has already typed is
            // never replaced.
            if (this.result.phoneVerified && CommonUtils.isEmptyString(input)) {
                this.fragment.accountEdit.setText(this.fragment.phone);
            }
        }
    }
}
