/*
 * Runnable that resumes the activity's React Native instance manager with that activity as host,
 * catching any failure so the thread that runs it keeps going.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDRNCoreErrorResumeTask implements Runnable {
    final DDRNCoreErrorActivity activity;

    DDRNCoreErrorResumeTask(final DDRNCoreErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The second argument of onHostResume is the back-button handler; null passes none.
            this.activity.getReactNativeHost2().getReactInstanceManager().onHostResume(activity, null);
        } catch (Throwable throwable) {
            // Any Throwable is printed and dropped, so a failed resume does not crash the posting
            // thread.
            throwable.printStackTrace();
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
