/*
 * Runnable that delivers one incoming chat message. The activity's callback, if set, sees every
 * message, while only messages without a reply are appended to the activity's message list and the
 * chat adapter refreshed.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分发消息，非回复消息加入聊天列表
 */
public final class AddMessageTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;
    final TCIMMsgEntity message;

    AddMessageTask(ViewerDetailsActivity act, TCIMMsgEntity largeMsg) {
        activity = act;
        message = largeMsg;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35847, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is told before the reply filter runs, so it also receives reply messages.
        if (activity.callback != null) {
            activity.callback.onNewMessage(message);
        }
        if (message.getReply() != null) {
            return;
        }
        activity.messages.add(message);
        if (activity.chatAdapter != null) {
            activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
