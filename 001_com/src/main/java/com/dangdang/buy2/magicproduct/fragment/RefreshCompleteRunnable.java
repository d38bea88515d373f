/*
 * Delayed task that ends the pull-to-refresh indicator for the product fragment.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshCompleteRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final RefreshHandler handler;

    RefreshCompleteRunnable(RefreshHandler paramRefreshHandler) {
        handler = paramRefreshHandler;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When data is missing it returns without calling refreshComplete. The handler makes the
        // same check before scheduling this task.
        if (handler.fragment.isDataMissing()) {
            return;
        }
        handler.fragment.ptrLayout.refreshComplete();
    }
}
