/*
 * Runnable that holds one HelloHomeActivity and, when run, calls requestBoxRotation on it.
 */
package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityRefreshTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
     final HelloHomeActivity activity;

     ActivityRefreshTask(HelloHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // If patchRedirect supplies a patch for this method, isSupported comes back true and the
        // original call to the activity is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11621, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        this.activity.requestBoxRotation();
    }
}
