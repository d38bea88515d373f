/*
 * Runs on the UI thread for the refresh timer task and asks the main activity to reload its data.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架刷新数据Runnable
 *
 */
public final class BookShelfRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfRefreshTimerTask timerTask;

    BookShelfRefreshRunnable(BookShelfRefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is reached through the timer task, and reloadData runs on the UI thread
        // because this runnable is posted with runOnUiThread.
        this.timerTask.activity.reloadData();
    }
}
