/*
 * Runnable that ChatLifeCallback.onChatReady posts to the UI thread. It gives the ready message to
 * the activity's handleSessionStatus.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatReadyTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    final DDMessage message;

    ChatReadyTask(ChatLifeCallback owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12672, new Class[0], void.class).isSupported) {
            return;
        }
        // The message is the one captured at posting time, passed on without any check or copy.
        owner.activity.handleSessionStatus(message);
    }
}
