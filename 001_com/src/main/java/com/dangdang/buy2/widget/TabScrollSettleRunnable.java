/*
 * Polls a HorizontalScrollableCenterTabView's scroll position every 50 ms until it stops changing,
 * then selects the tab at the index findCenteredIndex returns. It shares touchState, lastScrollX
 * and handler with the view and reposts itself until two reads match.
 */
package com.dangdang.buy2.widget;

import com.dangdang.adapter.SecondKillTabAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabScrollSettleRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HorizontalScrollableCenterTabView view;

    TabScrollSettleRunnable(HorizontalScrollableCenterTabView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21236, new Class[0], Void.TYPE).isSupported) {
            // scrolling has stopped once the position is unchanged since the last check
            if (this.view.getScrollX() == this.view.lastScrollX) {
                this.view.touchState = HorizontalScrollableCenterTabView.TouchState.STATE_IDLE;
                this.view.handler.removeCallbacks(this);
                int selectedIndex = HorizontalScrollableCenterTabView.findCenteredIndex(this.view, this.view.getScrollX());
                // Only a SecondKillTabAdapter gets the selection; with any other adapter, or none,
                // the run ends idle with no tab selected.
                if (this.view.adapter != null && (this.view.adapter instanceof SecondKillTabAdapter)) {
                    ((SecondKillTabAdapter) this.view.adapter).selectTab(selectedIndex, true);
                    return;
                }
                return;
            }
            // Example: lastScrollX 0 and scrollX 120 set the state to settling and store 120; if
            // the next read, 50 ms later, is still 120, the view goes idle.
            this.view.touchState = HorizontalScrollableCenterTabView.TouchState.STATE_SETTLING;
            this.view.lastScrollX = this.view.getScrollX();
            this.view.handler.postDelayed(this, 50);
        }
    }
}
