/*
 * Receives the outcome of GroupChatManager.applyJoinGroup. Failure goes to handleJoinError with
 * the stored context, which error reporting needs. Success goes to handleJoinSuccess with the
 * stored group id, which opens the conversation; the context is not used on that path.
 */
package com.dangdang.live.im;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMCallBack;

public final class JoinGroupCallback implements TIMCallBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupChatManager manager;
    final Context context;
    final String groupId;

    JoinGroupCallback(GroupChatManager groupChatManager, Context context, String groupId) {
        this.manager = groupChatManager;
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    public final void onError(int code, String desc) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30591, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.manager.handleJoinError(this.context, code, desc);
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.manager.handleJoinSuccess(this.groupId);
    }
}
