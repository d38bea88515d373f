/*
 * Finishes a history deletion after HistoryDeleteClickListener's 250 ms delay. A collapsed,
 * overflowing history runs the owner's scrollRunnable directly. Any other state recomputes the
 * list height.
 */
package com.dangdang.buy2.mastersearch.vh;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostDeleteRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HistoryDeleteClickListener historyDeleteClick;

    PostDeleteRunnable(HistoryDeleteClickListener historyDeleteClick) {
        this.historyDeleteClick = historyDeleteClick;
    }

    @Override
    public final void run() {
        if (PatchProxy
            .proxy(new Object[0], this, PostDeleteRunnable.changeQuickRedirect, false, 20154, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }

        if (historyDeleteClick.history.model.overflow && !historyDeleteClick.history.model.expanded) {
            // Without a scrollRunnable, a collapsed list is left unchanged.
            if (historyDeleteClick.history.scrollRunnable != null) {
                // run is called directly rather than posted, so it executes inside this callback.
                historyDeleteClick.history.scrollRunnable.run();
            }
        } else {
            historyDeleteClick.history.refreshListHeight();
        }
    }
}
