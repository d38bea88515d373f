/*
 * Runnable that applies a queue progress message to the activity's existing sessionState instead
 * of rebuilding it. It reads the current position and hint from the message. Only when a state
 * exists and isQueuing is true does it write them into that state and call onMessageUpdated with
 * true; otherwise the update is dropped.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueueStatusUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMessageListener owner;
    final DDMessage message;

    QueueStatusUpdateTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12661, new Class[0], void.class).isSupported) {
            return;
        }
        int current = MessageHelper.getQueueCurrent(message);
        String hint = MessageHelper.getQueueHint(message);
        // Example: if sessionState is null, or is set but not queuing, nothing is written and no
        // update is issued. A late queue message therefore cannot alter a state that has left the
        // queue.
        if (owner.activity.sessionState != null && owner.activity.sessionState.isQueuing()) {
            owner.activity.sessionState.queueCurrent = current;
            owner.activity.sessionState.queueHint = hint;
            owner.activity.onMessageUpdated(message, true);
        }
    }
}
