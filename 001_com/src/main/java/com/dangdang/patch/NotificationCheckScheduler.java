/*
 * Schedules the one-time notification permission check for when the calling thread's message queue
 * goes idle.
 */
package com.dangdang.patch;

import android.os.Looper;

import com.dangdang.helper.DDApplication;

public final class NotificationCheckScheduler {
    public NotificationCheckScheduler() {
    }

    public static void registerIdleHandler() {
        if (DDApplication.getInstance() == null) {
            return;
        }

        // Looper.myQueue() uses the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        Looper.myQueue().addIdleHandler(new NotificationAuthorityIdleHandler());
    }
}
