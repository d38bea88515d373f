/*
 * Checks the ranking response once it reaches the handler. On success it sends message 100 so
 * BangHandler parses and shows the data; otherwise it makes the error layout visible. It reaches
 * the activity through the BangResponseCallback that posted it.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangResponseRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final BangResponseCallback parent;

    BangResponseRunnable(BangResponseCallback bangResponseCallback) {
        this.parent = bangResponseCallback;
    }

    @Override 
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3369, new Class[0], Void.TYPE).isSupported) {
            if (this.parent.activity.bangRequest.checkResponseAndShowMsg(this.parent.activity)) {
                this.parent.activity.handler.sendEmptyMessage(100);
            } else {
                this.parent.activity.visibleErrorLayout();
            }
        }
    }
}
