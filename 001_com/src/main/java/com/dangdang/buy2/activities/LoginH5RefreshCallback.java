/*
 * Request callback that hands the login result to LoginH5Handler by sending message 100 through
 * the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginH5RefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;

    LoginH5RefreshCallback(LoginH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent once the activity is finishing, so a closing page never processes the
        // login result or saves credentials.
        if (!activity.isFinishing()) {
            activity.handler.sendEmptyMessage(100);
        }
    }
}
