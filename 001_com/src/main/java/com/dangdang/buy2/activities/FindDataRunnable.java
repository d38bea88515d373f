/*
 * Runnable posted by FindDataCallback. It passes the callback's activity and DataSource to
 * ActivityFind.access$10900, and holds no state besides the callback.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * FindDataRunnable
 * 将请求结果交给 ActivityFind
 */
public final class FindDataRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final FindDataCallback callback;

    FindDataRunnable(FindDataCallback findDataCallback) {
        this.callback = findDataCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The DataSource object itself is passed, not data read from it.
        ActivityFind.access$10900(this.callback.activity, this.callback.dataSource);
    }
}
