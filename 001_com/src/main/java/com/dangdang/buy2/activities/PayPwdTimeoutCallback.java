/*
 * Request callback for PayPwdActivity whose only work, unless a patch claims the call, is to post
 * message 100 to the activity's handler once the request completes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdTimeoutCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdTimeoutCallback(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        // A patched call returns before any message is posted.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4782, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Message 100 fills the verify modes on the handler's thread.
        activity.handler.sendEmptyMessage(100);
    }
}
