/*
 * UI-thread half of AutoRefreshTask. The task posts it with runOnUiThread, and it calls
 * refreshData on the task's activity.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final AutoRefreshTask task;

    RefreshRunnable(AutoRefreshTask AutoRefreshTask) {
        task = AutoRefreshTask;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8381, new Class[0], Void.TYPE).isSupported) {
            task.activity.refreshData();
        }
    }
}
