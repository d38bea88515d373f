/*
 * Runnable that reloads the history page by calling loadData on the activity held by its
 * CommunityHistoryActivity$5 owner; a Robust redirect can replace the call.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityHistoryActivity$5 owner;

    HistoryRefreshRunnable(CommunityHistoryActivity$5 communityHistoryActivity$5) {
        this.owner = communityHistoryActivity$5;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.owner.activity.loadData();
    }
}
