/*
 * Runnable posted by PushStatusCallback when the status is not "1". When it runs, it reaches the
 * viewer activity through that callback and calls retryPushStatus.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushStatusRetryTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final PushStatusCallback parent;

    PushStatusRetryTask(PushStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.activity.retryPushStatus();
    }
}
