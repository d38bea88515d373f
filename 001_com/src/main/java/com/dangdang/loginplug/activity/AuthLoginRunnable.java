/*
 * Runs a blocking authorization call with the given parameters and hands the result string to the
 * owner's handler. It reaches the context and handler through host.owner, so that chain must be
 * set before run is called.
 */
package com.dangdang.loginplug.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthLoginRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final AuthSignRunnable host;
    final String authParams;

    AuthLoginRunnable(AuthSignRunnable host, String authParams){
        this.host = host;
        this.authParams = authParams;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AuthTask alipay = new AuthTask(host.owner.context);
        // 调用授权接口，获取授权结果
        String result = alipay.auth(authParams, true);
        // A new Message with what = 1 lets the handler tell this auth result apart; obj carries
        // the raw result string.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        host.owner.context.handler.sendMessage(msg);
    }
}
