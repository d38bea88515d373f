/*
 * Runs after a history entry is deleted, posted with a delay by HistoryItemClickListener, and
 * chooses how the list catches up. A list that is clearable and did not come from local data runs
 * the holder's refreshRunnable if there is one; any other list only has its height recalculated by
 * updateListHeight.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryDelayedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HistoryItemClickListener clickListener;

    HistoryDelayedRunnable(HistoryItemClickListener historyItemClickListener) {
        this.clickListener = historyItemClickListener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.clickListener.historyVH.historyData.clearable && !this.clickListener.historyVH.historyData.fromLocal) {
            // When refreshRunnable is null nothing happens, and the height is not recalculated
            // either.
            if (this.clickListener.historyVH.refreshRunnable != null) {
                Runnable runnable = this.clickListener.historyVH.refreshRunnable;
                runnable.run();
            }
        } else {
            this.clickListener.historyVH.updateListHeight();
        }
    }

}
