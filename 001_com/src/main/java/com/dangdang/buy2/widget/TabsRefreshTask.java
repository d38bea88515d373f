/*
 * Runnable that animates the tab indicator to the selected tab, reading selectedIndex when it
 * runs, so a posted task uses the latest selection rather than the one current at posting time.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabsRefreshTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final TabsView tabsView;

    TabsRefreshTask(TabsView view) {
        this.tabsView = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tabsView.animateIndicator(this.tabsView.selectedIndex);
    }
}
