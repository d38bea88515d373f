/*
 * Polls the tab strip's scroll offset every 50 ms to detect when a scroll ends. While the offset
 * keeps changing, it marks the state FLING, records the offset and reposts itself. Once two checks
 * in a row see the same offset, it marks IDLE and stops polling. It then selects the tab at that
 * offset when the adapter is a second-kill tab adapter.
 */
package com.dangdang.buy2.widget;

import com.dangdang.adapter.SecondKillTabAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final HorizontalScrollableCenterTabView tabView;

    TabScrollRunnable(HorizontalScrollableCenterTabView horizontalscrollablecentertabview) {
        tabView = horizontalscrollablecentertabview;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scrolling has stopped once the offset is unchanged since the last check
        if (tabView.getScrollX() == tabView.lastScrollX) {
            tabView.scrollState = HorizontalScrollableCenterTabView.ScrollState.IDLE;
            // Removing callbacks also drops any other pending post of this runnable, so polling
            // ends here.
            tabView.scrollHandler.removeCallbacks(this);
            // The tab index comes from the final offset, so the selection matches where scrolling
            // stopped.
            int i = HorizontalScrollableCenterTabView.computeTabIndex(tabView, tabView.getScrollX());
            if (tabView.tabAdapter != null && (tabView.tabAdapter instanceof SecondKillTabAdapter)) {
                SecondKillTabAdapter secondkilltabadapter = (SecondKillTabAdapter) tabView.tabAdapter;
                // The flag is passed as true. Adapters of other types get no selection here.
                secondkilltabadapter.selectTab(i, true);
            }
        } else {
            tabView.scrollState = HorizontalScrollableCenterTabView.ScrollState.FLING;
            // For example, offsets 120 then 180 keep polling, and the next check that reads 180
            // again ends it.
            tabView.lastScrollX = tabView.getScrollX();
            // Reposting with a 50 ms delay repeats the check until the offset stops changing.
            tabView.scrollHandler.postDelayed(this, 50L);
        }
    }
}
