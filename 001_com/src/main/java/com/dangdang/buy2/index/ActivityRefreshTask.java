/*
 * Runnable that calls ActivityIndex.refreshActivity on the activity passed at construction, unless
 * an installed Robust patch handles run first through the PatchProxy check.
 */
package com.dangdang.buy2.index;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityRefreshTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndex activity;

    ActivityRefreshTask(ActivityIndex activityIndex) {
        this.activity = activityIndex;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15877, new Class[0], Void.TYPE).isSupported) {
            ActivityIndex.refreshActivity(this.activity);
        }
    }
}
