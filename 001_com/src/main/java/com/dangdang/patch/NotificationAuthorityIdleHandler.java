/*
 * Idle handler that, once the main queue has no pending work, checks whether notifications are
 * enabled for the app and logs the result as an event with hasauthority set to 1 or 0.
 */
package com.dangdang.patch;

import android.os.MessageQueue;

import androidx.core.app.NotificationManagerCompat;

import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.DDApplication;

public final class NotificationAuthorityIdleHandler implements MessageQueue.IdleHandler {
    NotificationAuthorityIdleHandler() {
    }

    @Override
    public final boolean queueIdle() {
        try {
            if (DDApplication.getInstance() == null) {
                return false;
            } else {
                boolean hasAuthority = NotificationManagerCompat.from(DDApplication.getInstance()).areNotificationsEnabled();
                DebugLog.logEventDetailed(DDApplication.getInstance(), 1940, 9992, "", "", 0, "hasauthority=" + (hasAuthority ? "1" : "0"));
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
