/*
 * Request callback for PayPwdActivity that passes completion to the activity's handler as message
 * 103 and does not touch views from the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdResendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdResendCallback(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        // A patch that claims this call ends it before the message is sent.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4780, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Message 103 shows the captcha image only when the captcha response passes its check.
        activity.handler.sendEmptyMessage(103);
    }
}
