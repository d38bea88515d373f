/*
 * Forwards each IM message received by the viewer details activity to the chat room fragment,
 * which first handles the message and then refreshes its bubble display.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * IM 消息回调：交给 ChatRoomFragment 处理并刷新显示。
 */
public final class ChatMessageCallback implements ViewerDetailsActivity.ViewerDetailsListener {

    public static ChangeQuickRedirect patchRedirect;

    final ChatRoomFragment fragment;

    ChatMessageCallback(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMessageReceived(TCIMMsgEntity msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 35677,
                new Class[]{TCIMMsgEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The message is handled before the bubble refresh, so the refreshed display already
        // includes it.
        fragment.onNsMsg(msg);
        fragment.updateBubbleDisplay();
    }
}
