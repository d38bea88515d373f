/*
 * Runnable posted by Countly that appends one event to the shared queue on the handler thread and
 * hands the drained queue to the uploader once it reaches a size limit.
 */
package com.dangdang.core.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EventRecordTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Countly owner;
    final String eventKey;
    final int flushThreshold;

    EventRecordTask(Countly countly, String str, int i) {
        this.owner = countly;
        this.eventKey = str;
        this.flushThreshold = i;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24313, new Class[0], Void.TYPE).isSupported || owner.eventQueue == null) {
            return;
        }
        owner.eventQueue.addEvent(eventKey);
        // A positive threshold sets the limit; 0 or less uses 30, so addEvent, which passes 0,
        // flushes on the 30th queued event.
        if (flushThreshold > 0) {
            if (owner.eventQueue.size() >= flushThreshold) {
                owner.uploader.saveConnection(owner.eventQueue.drainEvents());
            }
        } else if (owner.eventQueue.size() >= 30) {
            owner.uploader.saveConnection(owner.eventQueue.drainEvents());
        }
    }
}
