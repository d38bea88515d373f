/*
 * Timer task that, on each run, asks the activity to refresh its data on the UI thread, but only
 * while the activity's isAutoHideScheduled flag is set.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class AutoRefreshTask extends TimerTask {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    AutoRefreshTask(BookShelfMainActivity bookShelfMainActivity) {
        activity = bookShelfMainActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8380, new Class[0], Void.TYPE).isSupported) {
            if (activity.isAutoHideScheduled) {
                // A TimerTask runs on the timer's own thread, so the refresh is posted to the UI
                // thread, where RefreshRunnable calls refreshData.
                activity.runOnUiThread(new RefreshRunnable(this));
            }
        }
    }
}
