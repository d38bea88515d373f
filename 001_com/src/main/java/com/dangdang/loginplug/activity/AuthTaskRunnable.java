/*
 * Runs the AuthTask authorization with the info string built by AuthRequestRunnable. It then sends
 * the raw result string as a Message with what = 1 to the activity's uiHandler, which hands the
 * result from this runnable to the handler's thread.
 */
package com.dangdang.loginplug.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthTaskRunnable implements Runnable {
    public static ChangeQuickRedirect robustRedirect;
    final String authInfo;
    final AuthRequestRunnable outer;

    AuthTaskRunnable(AuthRequestRunnable outer, String authInfo) {
        this.outer = outer;
        this.authInfo = authInfo;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31153, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            AuthTask alipay = new AuthTask(outer.outer.activity);
            String result = alipay.auth(authInfo, true);
            Message msg = new Message();
            // The receiving handler must match on this what value to recognise the authorization
            // result.
            msg.what = 1;
            msg.obj = result;
            outer.outer.activity.uiHandler.sendMessage(msg);
        }
    }
}
