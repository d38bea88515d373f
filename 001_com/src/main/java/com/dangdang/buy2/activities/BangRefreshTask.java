/*
 * Acts on the activity's bang request response: on a good response it sends message 100 to the
 * activity's handler, otherwise it shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangRefreshTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BangResponseCallback callback;

    BangRefreshTask(BangResponseCallback bangresponsecallback) {
        callback = bangresponsecallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2249, new Class[0], Void.TYPE).isSupported) {
            // Exactly one outcome happens per run, so the handler never gets 100 after a failed
            // check.
            if (callback.activity.bangRequest.checkResponseAndShowMsg(callback.activity)) {
                callback.activity.handler.sendEmptyMessage(100);
                return;
            } else {
                callback.activity.visibleErrorLayout();
                return;
            }
        }
    }
}
