/*
 * Runnable that carries one message from an ActivityMessageListener to its activity. When run, it
 * calls onSessionUpdate with true. PlainMessageTask makes the same call with false.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AckMessageTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    AckMessageTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // If a hot patch is registered for run, the patch has already handled the call, so the
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0], void.class).isSupported) {
            return;
        }
        owner.activity.onSessionUpdate(message, true);
    }
}
