/*
 * Runnable that an ActivityMessageListener creates for one message. When run, it passes that
 * message to the activity's reportMessageError.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageDisplayTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    /**
     * The message captured when the task was built. run reads it without copying or checking it.
     */
    final DDMessage message;

    MessageDisplayTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12664, new Class[0], void.class).isSupported) {
            return;
        }
        owner.activity.reportMessageError(message);
    }
}
