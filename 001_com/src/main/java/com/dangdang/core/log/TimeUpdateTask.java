/*
 * Periodic tick that Countly schedules through BackgroundExecutor: while timing is on, it adds the
 * milliseconds since lastTickTime to accumulatedTime, moves lastTickTime to now, and flushes any
 * queued events to the uploader.
 */
package com.dangdang.core.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Countly owner;

    TimeUpdateTask(Countly countly) {
        this.owner = countly;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Between sessions timing is false, so the tick neither counts time nor flushes events.
        if (PatchProxy.proxy(new Object[0], this.owner, Countly.changeQuickRedirect, false, 24310, new Class[0], Void.TYPE).isSupported || !this.owner.timing) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Countly countly = this.owner;
        double accumulated = this.owner.accumulatedTime;
        double elapsed = currentTimeMillis - this.owner.lastTickTime;
        countly.accumulatedTime = accumulated + elapsed;
        this.owner.lastTickTime = currentTimeMillis;
        // Keep only the fractional part of the accumulated time
        int wholeMillis = (int) this.owner.accumulatedTime;
        Countly countlyRef = this.owner;
        double total = this.owner.accumulatedTime;
        double whole = wholeMillis;
        countlyRef.accumulatedTime = total - whole;
        if (this.owner.eventQueue != null && this.owner.eventQueue.size() > 0) {
            this.owner.uploader.saveConnection(this.owner.eventQueue.drainEvents());
        }
    }
}
