/*
 * Builds the authorization info from the outer callback's authTask, appends a quoted sign_type
 * parameter, logs the result, and submits an AuthTaskRunnable carrying that string to
 * BackgroundExecutor.
 */
package com.dangdang.loginplug.activity;

import android.util.Log;

import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthRequestRunnable implements Runnable {
    public static ChangeQuickRedirect robustRedirect;
    final AuthCallback outer;

    AuthRequestRunnable(AuthCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // When the proxy result reports isSupported, the method returns at once and none of its
        // own body runs.
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31152, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            String info = outer.authTask.getInfo() + "\"&sign_type=\"RSA\"";
            Log.e("info", info);
            Runnable authRunnable = new AuthTaskRunnable(this, info);
            BackgroundExecutor.getInstance().submit(authRunnable);
        }
    }
}
