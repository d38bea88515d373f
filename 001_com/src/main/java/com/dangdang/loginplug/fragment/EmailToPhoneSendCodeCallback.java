/*
 * Reply callback for the send-code request fired by EmailToPhoneSendCodeClickListener. On a
 * passing response it disables the resend button, labels it with 120 seconds left, and then runs
 * access$12100 and access$12300 on the fragment, in that order.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmailToPhoneSendCodeCallback implements ApiRequest.RequestCallback2 {
    final EmailToPhoneSendCodeClickListener parent;

    EmailToPhoneSendCodeCallback(EmailToPhoneSendCodeClickListener parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31425, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A failed check changes nothing, so the button stays as it was and can be tapped again.
        if(this.parent.fragment.passwordRequest.checkResponse()) {
            this.parent.fragment.resendButton.setEnabled(false);
            this.parent.fragment.resendButton.setText("剩余120s");
            RePasswordEmailToPhoneFragment.access$12100(this.parent.fragment);
            RePasswordEmailToPhoneFragment.access$12300(this.parent.fragment);
        }

    }
}
