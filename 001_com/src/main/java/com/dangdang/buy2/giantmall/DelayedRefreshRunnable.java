/*
 * Runnable that reloads the mall's products by calling loadProducts(true) on the activity, which
 * it reaches through the scroll listener it was built with; it does nothing else.
 */
package com.dangdang.buy2.giantmall;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallScrollListener task;

    DelayedRefreshRunnable(GiantMallScrollListener task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11413, new Class[0], Void.TYPE).isSupported) {
            this.task.activity.loadProducts(true);
        }
    }
}
