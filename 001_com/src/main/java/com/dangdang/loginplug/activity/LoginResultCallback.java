/*
 * Receives the account-login request callback and reposts the handling to the activity's
 * mainHandler as a LoginResultRunnable, which reads the result from activity.accountLoginRequest.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 普通用户登录
 */
public final class LoginResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;

    LoginResultCallback(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36083, new Class[0], Void.TYPE).isSupported) {
            // No data travels with the runnable; it reads the shared request field on the activity
            // when it runs.
            this.activity.mainHandler.post(new LoginResultRunnable(this));
        }
    }
}
