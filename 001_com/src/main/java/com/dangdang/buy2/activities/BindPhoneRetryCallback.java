/*
 * Runs when the follow-up request that VerifyCodeCallback sends after a 403 reply completes. It
 * either finishes the activity with a phone-binding prompt or reopens the SMS dialog. It checks
 * the getGift result already stored on the activity, not a response of its own, and reaches the
 * dialog through the parent callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindPhoneRetryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VerifyCodeCallback parent;

    BindPhoneRetryCallback(VerifyCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4451, new Class[0], Void.TYPE).isSupported) {
            if (!this.parent.activity.isFinishing()) {
                // A stored errorCode of -10 shows the prompt and finishes the activity, without
                // touching the dialog or the presenter.
                if (this.parent.activity.getGift.errorCode == -10) {
                    this.parent.activity.showCouponToast("请先绑定手机号");
                    this.parent.activity.finish();
                    return;
                }
                // Otherwise the old dialog is closed before the SMS dialog opens for couponCode.
                // With no presenter, no dialog is left open.
                if (this.parent.dialog != null) {
                    this.parent.dialog.dismiss();
                }
                if (this.parent.activity.presenter != null) {
                    this.parent.activity.presenter.showSmsDialog(this.parent.activity.couponCode);
                }
            }
        }
    }
}
