/*
 * Restarts the owner's shared countdown for a nine-image item. It computes a duration in
 * milliseconds, cancels and clears any CountdownHelper already held in owner.pendingTask, and then
 * installs, wires and starts a new one. NineImageItemCallback posts it to the owner's handler.
 */
package com.dangdang.buy2.widget;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NineImageCountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final NineImageItemCallback host;

    NineImageCountdownRunnable(NineImageItemCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21431, new Class[0], Void.TYPE).isSupported) {
            // section_date is parsed as a whole number and the getOtherCacheSize result is
            // subtracted, both scaled by 1000; for example, "120" and 100 give 120000 - 100000 =
            // 20000. A null or non-numeric section_date makes parseLong throw
            // NumberFormatException.
            long countdownMillis = Long.parseLong(this.host.item.section_date) * 1000L - CommonUtils.getOtherCacheSize(this.host.owner.context) * 1000L;
            // The owner holds one countdown at a time, so the previous one is cancelled and the
            // field is cleared before it is replaced.
            if (this.host.owner.pendingTask != null) {
                this.host.owner.pendingTask.cancel();
                this.host.owner.pendingTask = null;
            }

            this.host.owner.pendingTask = new CountdownHelper(countdownMillis);
            // The CounterResetCallback listener is attached before start(), and it keeps a
            // reference to this runnable.
            this.host.owner.pendingTask.setListener(new CounterResetCallback(this));
            this.host.owner.pendingTask.start();
        }
    }
}
