/*
 * Runnable that ChatLifeCallback.onChatEndSession posts to the UI thread. When run, it tells the
 * owning callback's activity to suspend the chat.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatEndSessionTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    ChatEndSessionTask(ChatLifeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12674, new Class[0], void.class).isSupported) {
            return;
        }
        // Reached only when no patch took over run. Ending a session leads here, while closing a
        // chat leads to pauseSession instead.
        owner.activity.suspendChat();
    }
}
