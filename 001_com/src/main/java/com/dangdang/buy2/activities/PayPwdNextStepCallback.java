/*
 * Request callback for PayPwdActivity that does no work of its own when its request completes. It
 * only posts message 102 to the activity's handler, so the handling runs on that handler's thread
 * and not on the callback's.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdNextStepCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PayPwdActivity activity;

    PayPwdNextStepCallback(final PayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4779, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activity.handler.sendEmptyMessage(102);
    }
}
