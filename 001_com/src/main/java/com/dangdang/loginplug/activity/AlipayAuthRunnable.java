/*
 * Builds the Alipay authorization string on the main thread, then hands the authorization call
 * itself to the shared BackgroundExecutor by wrapping it in an AlipayAuthTask.
 */
package com.dangdang.loginplug.activity;

import android.util.Log;

import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlipayAuthRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final AlipayAuthCallback parent;

    AlipayAuthRunnable(AlipayAuthCallback alipayAuthCallback) {
        this.parent = alipayAuthCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36096, new Class[0], Void.TYPE).isSupported) {
            // Appends the sign type parameter to the info that the login request returned; the
            // resulting string is what AlipayAuthTask later passes to AuthTask.auth.
            String str = this.parent.request.getAlipayInfo() + "\"&sign_type=\"RSA\"";
            Log.e("info", str);
            BackgroundExecutor.getInstance().execute(new AlipayAuthTask(this, str));
        }
    }
}
