/*
 * Runnable posted by FindSourceCallback. It reads getData from the stored CouponSource when it
 * runs, not when the callback fired, and passes the result to ActivityFind.access$11000.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * FindSourceRunnable
 * 将请求结果交给 ActivityFind
 */
public final class FindSourceRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final FindSourceCallback callback;

    FindSourceRunnable(FindSourceCallback findSourceCallback) {
        this.callback = findSourceCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityFind.access$11000(this.callback.activity, this.callback.dataSource.getData());
    }
}
