/*
 * Runnable that FilterRequestCallback posts to the activity's delayHandler; when it runs, it sends
 * empty message 102 back to that handler unless a Robust patch takes over the call, and
 * ProductListMessageHandler then applies the fetched filter categories.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final FilterRequestCallback callback;

    FilterRefreshRunnable(FilterRequestCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4209, new Class[0], Void.TYPE).isSupported) {
            this.callback.handler.activity.delayHandler.sendEmptyMessage(102);
        }
    }
}
