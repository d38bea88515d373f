/*
 * Runnable that carries an init failure from ChatLifeCallback.onChatInitError to the UI thread.
 * There it passes the message and code to the activity's onInitError.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatInitErrorTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ChatLifeCallback owner;

    final int errorCode;

    final String errorMsg;

    /**
     * Arguments arrive message first and code second, matching onChatInitError and onInitError,
     * even though the fields are declared code first.
     */
    ChatInitErrorTask(ChatLifeCallback owner, String errorMsg, int errorCode) {
        this.owner = owner;
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12673, new Class[0], void.class).isSupported) {
            return;
        }
        owner.activity.onInitError(errorMsg, errorCode);
    }
}
