/*
 * Runnable created by ChatLifeCallback.onChatClosed and posted to the UI thread, where it pauses
 * the activity's session.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatClosedTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    ChatClosedTask(ChatLifeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12676, new Class[0], void.class).isSupported) {
            return;
        }
        // The activity is read through the callback's field, so this acts on the activity that
        // callback was built with.
        owner.activity.pauseSession();
    }
}
