/*
 * Handler owned by ActivityMainTab that turns messages with what equal to 0 and carrying a
 * PushMessage into two analytics events, 4172 and 7200 under 2002. Both events are sent with the
 * message's trackInfo and trackExtra, and other what values are ignored.
 */
package com.dangdang.buy2.activity;

import android.os.Handler;
import android.os.Message;

import com.dangdang.model.PushMessage;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushMessageHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    PushMessageHandler(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7053, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message.what == 0) {
            PushMessage pushMessage = null;
            // A non-PushMessage obj throws ClassCastException, which is swallowed and leaves
            // pushMessage null. A null obj also ends up null, so both cases return without logging
            // anything.
            try {
                pushMessage = (PushMessage) message.obj;
            } catch (Exception e) {
            }
            if (pushMessage == null) {
                return;
            }
            AppLogger.logEvent(this.mainTab.getApplicationContext(), 2002, 4172, pushMessage.trackInfo, "", 0, pushMessage.trackExtra);
            AppLogger.logEvent(this.mainTab.getApplicationContext(), 2002, 7200, pushMessage.trackInfo, "", 0, pushMessage.trackExtra);
        }
    }
}
