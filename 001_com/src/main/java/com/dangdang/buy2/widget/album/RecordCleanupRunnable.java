/*
 * Starts recording on a DDRecordVideoActivity and then calls its access$13400 accessor, in that
 * order, unless PatchProxy handles the call.
 */
package com.dangdang.buy2.widget.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecordCleanupRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose recording is started; it is fixed at construction.
     */
    final DDRecordVideoActivity activity;

    RecordCleanupRunnable(DDRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.startRecording();
        DDRecordVideoActivity.access$13400(activity);
    }
}
