/*
 * Runnable that calls the home fragment's static hideDelayed. It reaches the fragment through the
 * fragment field of the HomeFragment$3 instance it holds.
 */
package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 执行首页的延迟隐藏
 */
public final class HomeRefreshTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment$3 task;

    HomeRefreshTask(HomeFragment$3 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeFragment.hideDelayed(task.fragment);
    }
}
