/*
 * Callback for a CartCountRequest. Instead of reading the response in place, it posts a
 * LoginH5ResponseTask to the activity's handler, which checks the response and forwards the
 * product total.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.CartCountRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginH5ResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;
    /**
     * The posted task reads this request through the callback, after the request has completed.
     */
    final CartCountRequest request;

    LoginH5ResponseCallback(LoginH5Activity activity, CartCountRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting moves the response handling onto the handler's looper thread, away from the
        // thread that delivers callBack.
        activity.handler.post(new LoginH5ResponseTask(this));
    }
}
