/*
 * Runs on the activity's handler after a limit-buy request returns: it re-enables loading more,
 * then either sends message 101 so the handler binds the data, or resets the load-more state when
 * the response check fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitBuyRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LimitBuyCallback outer;

    LimitBuyRunnable(LimitBuyCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5195, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Set before the check so loading more is allowed again whichever way the response turns
        // out.
        outer.activity.canLoadMore = true;
        if (outer.activity.loader.checkResponseAndShowMsg(outer.activity)) {
            outer.activity.handler.sendEmptyMessage(101);
            // The event is logged only when position is below 2.
            if (outer.position < 2) {
                AppLogger.logEvent(outer.activity, 1037, 5030, "", 0);
            }
        } else {
            outer.activity.resetLoadMore();
        }
    }
}
