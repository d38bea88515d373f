/*
 * Continues GroupChatManager.joinGroup once the IM login finishes. On success it unregisters
 * itself from the login manager, stores the group id on the manager and sends the join request. On
 * failure it hands code and description to handleLoginError, which also unregisters it.
 */
package com.dangdang.live.im;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JoinAfterLoginCallback implements LoginManager.LoginCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupChatManager manager;
    final String groupId;
    final Context context;

    JoinAfterLoginCallback(GroupChatManager groupChatManager, String groupId, Context context) {
        this.manager = groupChatManager;
        this.groupId = groupId;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback is cleared first, and groupId is set before applyJoinGroup, so checkElem
        // already filters for this group and handleJoinError can clear it again.
        LoginManager.getInstance().clearCallback();
        this.manager.groupId = this.groupId;
        this.manager.applyJoinGroup(this.groupId, this.context);
    }

    @Override
    public final void onError(int code, String desc) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30590, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.manager.handleLoginError(this.context, code, desc);
    }
}
