/*
 * Delayed task from PreActivityRefreshHandler. It tells the activity's pull-to-refresh layout that
 * the refresh is over, which closes its header.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshCompleteRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PreActivityRefreshHandler owner;

    RefreshCompleteRunnable(PreActivityRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is reached through the handler's activity field.
        owner.activity.ptrLayout.refreshComplete();
    }
}
