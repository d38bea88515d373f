/*
 * Wraps the home fragment's floor loading in a Runnable. Running it calls the static loadFloors
 * with the stored fragment, unless an installed patch redirect handles the call first.
 */
package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层加载
 */
public final class HomeLoadTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment fragment;

    HomeLoadTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeFragment.loadFloors(fragment);
    }
}
