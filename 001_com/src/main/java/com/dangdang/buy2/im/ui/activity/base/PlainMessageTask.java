/*
 * Runnable that forwards one message to the activity's onSessionUpdate with false as the second
 * argument. AckMessageTask is identical but passes true.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlainMessageTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    PlainMessageTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12657, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the flag differs from AckMessageTask, so a change to onSessionUpdate's handling of
        // it affects both tasks.
        owner.activity.onSessionUpdate(message, false);
    }
}
