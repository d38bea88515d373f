/*
 * Runnable that, unless a patch takes the call, animates the TabsView indicator to the view's
 * selectedIndex as read when it runs, not when it was posted.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabsScrollRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final TabsView tabsView;

    TabsScrollRunnable(TabsView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26120, new Class[0], Void.TYPE).isSupported) {
            this.tabsView.animateIndicator(this.tabsView.selectedIndex);
        }
    }
}
