/*
 * Deferred task that reaches the activity through the host's activity field and calls loadData
 * with true and false, the reverse of the pull-to-refresh handler's arguments.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityCollectRefreshRunnable implements Runnable {
    CommunityCollectRefreshRunnable(CommunityCollectActivity$4 host) {
        this.host = host;
    }

    final CommunityCollectActivity$4 host;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        host.activity.loadData(true, false);
    }
}
