/*
 * Set-up step for the settings activity. It runs access$12100, then access$12000 with false, and
 * then schedules DDSetUpDelayedTask to run access$12100 again 1500 ms later.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpInitTask implements Runnable {
    final DDSetUpActivity activity;

    DDSetUpInitTask(final DDSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // access$12100 runs before access$12000(false) here; the delayed task repeats only the
        // first of the two.
        DDSetUpActivity.access$12100(this.activity);
        DDSetUpActivity.access$12000(this.activity, false);

        // Nothing is posted when there is no handler or the activity is finishing, so the delayed
        // step never runs for a screen that is closing.
        if (this.activity.handler != null && !this.activity.isFinishing()) {
            this.activity.handler.postDelayed(new DDSetUpDelayedTask(this), 1500);
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
