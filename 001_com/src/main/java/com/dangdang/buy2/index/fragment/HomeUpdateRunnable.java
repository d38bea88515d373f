package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 执行 HomeFragment 的更新
 */
public final class HomeUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    final HomeFragment homeFragment;

    HomeUpdateRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16375, new Class[0], Void.TYPE).isSupported) return;
        // Only calls hideStickyHeader on the held fragment. When it runs depends on where this runnable
        // is posted.
        homeFragment.hideStickyHeader();
    }
}
