/*
 * Builds an order-info string from the parent callback's response by appending a sign_type RSA
 * parameter. It then submits an auth runnable carrying that string to the shared background
 * executor.
 */
package com.dangdang.loginplug.activity;

import android.util.Log;

import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlipayOrderRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ThirdLoginCallback parent;

    AlipayOrderRunnable(ThirdLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31212, new Class[0], Void.TYPE).isSupported) {
            String orderInfo = this.parent.response.getInfo() + "\"&sign_type=\"RSA\"";
            Log.e("info", orderInfo);
            // The work runs off the calling thread, and this runnable passes itself so the task
            // can reach the parent.
            BackgroundExecutor.getInstance().submit(new AlipayAuthRunnable(this, orderInfo));
        }
    }
}
