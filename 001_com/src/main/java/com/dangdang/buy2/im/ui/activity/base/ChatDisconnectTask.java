/*
 * Runnable posted by ChatLifeCallback.onChatDisconnect. Apart from the patch hook check, its run
 * makes no call on the activity.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatDisconnectTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    ChatDisconnectTask(ChatLifeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12675, new Class[0], void.class).isSupported) {
            return;
        }
    }
}
