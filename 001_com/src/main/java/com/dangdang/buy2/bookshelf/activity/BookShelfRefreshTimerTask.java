/*
 * Runs on a Timer's background thread and, while the activity's timerScheduled flag is set, hands
 * the reload to the UI thread.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * 书架刷新数据计时器
 *
 */
public final class BookShelfRefreshTimerTask extends TimerTask {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfRefreshTimerTask(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is checked on every run, so clearing it stops reloads even though the task
        // itself stays scheduled.
        if (this.activity.timerScheduled) {
            this.activity.runOnUiThread(new BookShelfRefreshRunnable(this));
        }
    }
}
