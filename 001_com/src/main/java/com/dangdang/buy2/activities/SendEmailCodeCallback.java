/*
 * Handles a successful email-code send for BindEmailActivity. It locks the email field and the
 * send button, shows a 120-second label and a toast telling the user to check the inbox, then
 * calls the activity's updateCountdown and startCountdown helpers in that order. When the check
 * fails, nothing in the activity changes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BindEmailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SendEmailCodeCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SendEmailCodeClickListener parent;
    final BindEmailRequest request;

    SendEmailCodeCallback(SendEmailCodeClickListener parent, BindEmailRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3462, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.request.checkResponseAndShowMsg()) {
            // The email field is locked so the address cannot change while a code sent to it is
            // pending.
            this.parent.activity.emailInput.setEnabled(false);
            this.parent.activity.sendCodeButton.setEnabled(false);
            this.parent.activity.sendCodeButton.setText("剩余120s");
            ToastManager.with(this.parent.activity.mContext).show("请进入邮箱查找验证码");
            // Both helpers are static methods on the activity and take the activity as their
            // argument.
            BindEmailActivity.updateCountdown(this.parent.activity);
            BindEmailActivity.startCountdown(this.parent.activity);
        }
    }
}
