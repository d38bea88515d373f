/*
 * Runnable that rebuilds the activity's sessionState from the message and then passes the message
 * to onMessageChanged. QueueInitTask does the same rebuild but calls onMessageUpdated instead.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueueStartTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    QueueStartTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12663, new Class[0], void.class).isSupported) {
            return;
        }
        // The field is replaced outright by whatever transformSessionState returns; values written
        // into the old state are not carried over.
        owner.activity.sessionState = owner.activity.transformSessionState(message);
        owner.activity.onMessageChanged(message);
    }
}
