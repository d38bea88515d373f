/*
 * Runnable that holds one HelloHomeActivity and, when run, calls handlePageIntent on it.
 */
package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityContentTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
     final HelloHomeActivity activity;

     ActivityContentTask(HelloHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // If patchRedirect supplies a patch for this method, isSupported comes back true and the
        // original call to the activity is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11622, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        this.activity.handlePageIntent();
    }
}
