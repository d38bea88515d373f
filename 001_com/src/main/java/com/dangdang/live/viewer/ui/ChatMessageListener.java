/*
 * Receives each new chat message through the viewer activity's MessageCallback2 interface and
 * passes it to the chat room fragment this listener was built with.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatMessageListener implements ViewerDetailsActivity.MessageCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ChatRoomFragment fragment;

    ChatMessageListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNewMessage(TCIMMsgEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this,
                patchRedirect, false, 30862, new Class[]{TCIMMsgEntity.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The message is added before the empty view is hidden, so the placeholder goes away only
        // once the list has something to show.
        ChatRoomFragment.addMessage(fragment, entity);
        ChatRoomFragment.hideEmptyView(fragment);
    }
}
