/*
 * Runnable that, when run, pauses video on the ActivityIndex it was built with unless a hot patch
 * takes over run().
 */
package com.dangdang.buy2.index;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityIndexRefresher implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityIndex activityIndex;

    ActivityIndexRefresher(ActivityIndex activity) {
        this.activityIndex = activity;
    }

    @Override
    public final void run() {
        // When the patch redirect reports the call as handled, pauseVideo2 is skipped entirely.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13105, new Class[0], Void.TYPE).isSupported) {
            this.activityIndex.pauseVideo2();
        }
    }
}
