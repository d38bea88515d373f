/*
 * Deferred task posted by SecondKillLoadCallback that selects the activity's selected session tab
 * on the main thread.
 */
package com.dangdang.buy2.secondkill.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondKillPageRefresher implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillLoadCallback outer;

    SecondKillPageRefresher(SecondKillLoadCallback secondKillLoadCallback) {
        this.outer = secondKillLoadCallback;
    }

    @Override
    public final void run() {
        // A patch-handled call or a missing pager adapter skips the selection.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22426, new Class[0], Void.TYPE).isSupported && this.outer.activity.pagerAdapter != null) {
            this.outer.activity.pagerAdapter.selectTab(this.outer.activity.selectedIndex, true);
        }
    }
}
