package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通知 HomeFragment 刷新
 */
public final class HomeRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    final HomeScrollListener owner;

    HomeRefreshRunnable(HomeScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16370, new Class[0], Void.TYPE).isSupported) return;
        // Refreshes the HomeFragment held by the HomeScrollListener owner, not a fragment of its own.
        owner.fragment.dispatchPendingEvent();
    }
}
