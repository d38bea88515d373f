/*
 * Shows the loaded pocket list in PocketsServiceActivity. It does this only when the activity's
 * pocketRequest exists and passes checkResponseAndShowMsg.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceLoadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PocketsServiceLoadCallback callback;

    PocketsServiceLoadRunnable(PocketsServiceLoadCallback pocketsServiceLoadCallback) {
        this.callback = pocketsServiceLoadCallback;
    }

    @Override
    public final void run() {
        // Short-circuit order: a Robust patch skips everything, and a null request or a failed
        // check means showPocketInfo is never called.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5955, new Class[0], Void.TYPE).isSupported && this.callback.activity.pocketRequest != null && this.callback.activity.pocketRequest.checkResponseAndShowMsg(this.callback.activity)) {
            this.callback.activity.showPocketInfo(this.callback.activity.pocketRequest.getPocketInfoList());
        }
    }
}
