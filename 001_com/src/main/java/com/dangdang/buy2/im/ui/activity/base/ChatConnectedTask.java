/*
 * Runnable that ChatLifeCallback.onChatConnected posts to the UI thread. It hands the captured
 * connection info to the activity's onConnectInfo.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatConnectedTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    /**
     * Connection details captured when the event arrived on the callback side. They are passed on
     * unchanged when the task runs.
     */
    final Session.ConnectInfo info;

    ChatConnectedTask(ChatLifeCallback owner, Session.ConnectInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12671, new Class[0], void.class).isSupported) {
            return;
        }
        owner.activity.onConnectInfo(info);
    }
}
