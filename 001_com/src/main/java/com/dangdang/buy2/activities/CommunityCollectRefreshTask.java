/*
 * Runnable that calls loadData(true, false) on task.b, the reverse argument order from the
 * pull-to-refresh reload in CommunityCollectRefreshHandler.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityCollectRefreshTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityCollectActivity$4 task;

    CommunityCollectRefreshTask(CommunityCollectActivity$4 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3922, new Class[0], Void.TYPE).isSupported) {
            task.b.loadData(true, false);
        }
    }
}
