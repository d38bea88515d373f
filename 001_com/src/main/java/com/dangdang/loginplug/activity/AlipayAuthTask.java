/*
 * Runs the Alipay SDK authorization off the main thread and delivers the raw result string to the
 * activity's loginHandler as a message with what = 1, which AuthResultHandler then parses.
 */
package com.dangdang.loginplug.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlipayAuthTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final String authInfo;
    final AlipayAuthRunnable parent;

    AlipayAuthTask(AlipayAuthRunnable alipayAuthRunnable, String str) {
        this.parent = alipayAuthRunnable;
        this.authInfo = str;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36097, new Class[0], Void.TYPE).isSupported) {
            // auth returns its result string synchronously, which is why this runs on the
            // background executor and not on the UI thread.
            String auth = new AuthTask(this.parent.parent.activity).auth(this.authInfo, true);
            Message message = new Message();
            // The value 1 is the only what code that AuthResultHandler acts on.
            message.what = 1;
            message.obj = auth;
            this.parent.parent.activity.loginHandler.sendMessage(message);
        }
    }
}
