/*
 * Runnable that shows the DelayedCallback task's result on its activity, but only if the task's
 * checkResponse passes. A failed response is dropped and nothing is shown.
 */
package com.dangdang.loginplug.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseRunnable implements Runnable {
    public static ChangeQuickRedirect robustRedirect;
    final DelayedCallback callback;

    ResponseRunnable(DelayedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31103, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (callback.task.checkResponse()) {
                callback.activity.showResult(callback.task.getResult());
            }
        }
    }
}
