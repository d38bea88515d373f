/*
 * Runnable posted by Countly when the last screen stops: it sends any queued events to the
 * uploader, then adds the time since the last tick to accumulatedTime and turns timing off.
 */
package com.dangdang.core.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SessionStopTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Countly owner;

    SessionStopTask(Countly countly) {
        this.owner = countly;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.owner.eventQueue != null && this.owner.eventQueue.size() > 0) {
            this.owner.uploader.saveConnection(this.owner.eventQueue.drainEvents());
        }
        double currentTimeMillis = System.currentTimeMillis();
        Countly countly = this.owner;
        double accumulated = this.owner.accumulatedTime;
        double lastTick = this.owner.lastTickTime;
        // E.g. lastTickTime 1000 and now 1500 adds 500 ms; timing is cleared afterward, so the
        // tick task stops adding.
        countly.accumulatedTime = accumulated + (currentTimeMillis - lastTick);
        long sessionStart = this.owner.sessionStart;
        this.owner.timing = false;
    }
}
