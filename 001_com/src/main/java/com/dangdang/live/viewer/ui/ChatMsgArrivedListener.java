/*
 * Relays each chat message a fragment delivers through BaseFragment.MessageListener to the static
 * ViewerDetailsActivity.handleChatMessage, together with the activity captured at construction.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatMsgArrivedListener implements BaseFragment.MessageListener {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;

    ChatMsgArrivedListener(ViewerDetailsActivity viewerDetailsActivity) {
        this.activity = viewerDetailsActivity;
    }

    @Override
    public final void onMessage(TCIMMsgEntity entity) {
        // When a Robust patch is installed for this method, PatchProxy runs it and reports
        // isSupported, so the forward below is skipped.
        if (!PatchProxy.proxy(new Object[]{entity}, this, redirectTarget, false, 31021, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            ViewerDetailsActivity.handleChatMessage(this.activity, entity);
        }
    }
}
