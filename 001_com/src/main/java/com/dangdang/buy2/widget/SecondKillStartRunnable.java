/*
 * Starts the second-kill countdown on the owner's handler. It computes a duration in milliseconds,
 * cancels any CountdownHelper already held in owner.pendingTask, replaces it with a new one wired
 * to CountdownTickListener2, and starts it. The tick listener reaches the six views through this
 * runnable's host.
 */
package com.dangdang.buy2.widget;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondKillStartRunnable implements Runnable {

	public static ChangeQuickRedirect changeRedirect;
    final SecondKillCallback host;

    SecondKillStartRunnable(SecondKillCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21422, new Class[0], Void.TYPE).isSupported) {
            // section_date and the getOtherCacheSize result are both scaled by 1000 before
            // subtracting; for example, "300" and 240 give 300000 - 240000 = 60000. A null or
            // non-numeric section_date makes parseLong throw NumberFormatException.
            long sectionDate = Long.parseLong(this.host.secondKillEntry.section_date) * 1000L - CommonUtils.getOtherCacheSize(this.host.owner.context) * 1000L;
            // The previous countdown is cancelled before the field is overwritten on the next
            // line, so the owner keeps a single current countdown.
            if (this.host.owner.pendingTask != null) {
                this.host.owner.pendingTask.cancel();
            }
            this.host.owner.pendingTask = new CountdownHelper(sectionDate);
            // The listener is attached before start(), and it reads the views through this
            // runnable's host.
            this.host.owner.pendingTask.setListener(new CountdownTickListener2(this));
            this.host.owner.pendingTask.start();
        }
    }
}
