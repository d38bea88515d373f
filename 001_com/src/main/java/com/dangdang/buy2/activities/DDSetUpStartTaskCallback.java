/*
 * Confirm listener for the cache dialog. It creates a new CacheTask on the activity, marks
 * clearing as running and starts the task. DDSetUpCancelListener resets the same flag when a
 * dialog is cancelled.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.CacheDialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpStartTaskCallback implements CacheDialogs.ConfirmListener {
    final DDSetUpActivity activity;

    DDSetUpStartTaskCallback(final DDSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh CacheTask is built on each confirm because an AsyncTask instance can be executed
        // only once.
        this.activity.cacheTask = this.activity.new CacheTask();
        // The flag is set before execute, so it is already true when the task starts.
        this.activity.clearRunning = true;
        // The task gets three null Void arguments.
        this.activity.cacheTask.execute(new Void[]{null, null, null});
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
