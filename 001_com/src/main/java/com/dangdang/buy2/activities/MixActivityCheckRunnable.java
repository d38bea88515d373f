/*
 * Checks MixActivity's data request when run. On success it sends message 200 to the activity's
 * handler; otherwise it shows the activity's error layout.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixActivityCheckRunnable implements Runnable {

    public static ChangeQuickRedirect redirect;
    final MixActivityCallback callback;

    MixActivityCheckRunnable(MixActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null dataRequest is treated like a failed check, so both lead to the error layout.
        if (this.callback.activity.dataRequest != null && this.callback.activity.dataRequest.checkResponseAndShowMsg(this.callback.activity)) {
            this.callback.activity.handler.sendEmptyMessage(200);
        } else {
            this.callback.activity.visibleErrorLayout();
        }
    }
}
