/*
 * Runnable that applies a session status message to the activity. For status 8 it calls
 * onMessageUpdated with false and leaves sessionState as it is. For any other status it first
 * rebuilds sessionState from the message, then calls onMessageUpdated with true.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SessionStatusTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    SessionStatusTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12660, new Class[0], void.class).isSupported) {
            return;
        }
        // Example: status 3 rebuilds the state before the update, while status 8 skips the
        // rebuild, so the earlier state stays in place.
        if (MessageHelper.getSessionStatus(message) == 8) {
            owner.activity.onMessageUpdated(message, false);
        } else {
            owner.activity.sessionState = owner.activity.transformSessionState(message);
            owner.activity.onMessageUpdated(message, true);
        }
    }
}
