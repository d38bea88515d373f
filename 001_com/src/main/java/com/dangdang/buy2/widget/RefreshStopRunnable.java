/*
 * RefreshClickListener queues this on the header. When it runs, it turns the header's loading
 * indicator off through showLoading(false).
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshStopRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RefreshClickListener listener;

    RefreshStopRunnable(RefreshClickListener refreshClickListener) {
        this.listener = refreshClickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25294, new Class[0], Void.TYPE).isSupported) {
            // The header is reached through the listener that created this runnable, not through a
            // field of its own.
            this.listener.header.showLoading(false);
        }
    }
}
