/*
 * Runnable built by ActivityMessageListener for one message. When run, it forwards that message to
 * the activity's onMessageNotice, unless a patch handles run first.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageHandleTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    MessageHandleTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12659, new Class[0], void.class).isSupported) {
            return;
        }
        // The activity is read from the listener when run executes, not captured when this task
        // was constructed.
        owner.activity.onMessageNotice(message);
    }
}
