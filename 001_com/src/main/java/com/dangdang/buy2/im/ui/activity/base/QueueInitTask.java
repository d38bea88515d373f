/*
 * Runnable that first recomputes the activity's sessionState from the message, then calls
 * onMessageUpdated with true.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueueInitTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    QueueInitTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12662, new Class[0], void.class).isSupported) {
            return;
        }
        // This order puts the new state in place before onMessageUpdated is called. Swapping the
        // two lines would let that call run while the previous state is still set.
        owner.activity.sessionState = owner.activity.transformSessionState(message);
        owner.activity.onMessageUpdated(message, true);
    }
}
