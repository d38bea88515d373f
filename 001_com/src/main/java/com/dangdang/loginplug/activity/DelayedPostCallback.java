/*
 * Request callback that does no work itself. It posts a LoginResultRunnable, built around this
 * callback, onto LoginActivity's handler, so result handling runs in that handler's message queue.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedPostCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final LoginActivity activity;

    DelayedPostCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31147, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            activity.handler.post(new LoginResultRunnable(this));
        }
    }
}
