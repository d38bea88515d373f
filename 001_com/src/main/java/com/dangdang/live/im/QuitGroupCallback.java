/*
 * Ends a GroupChatManager.quitGroup call. Whether or not the quit succeeds, it nulls the manager's
 * listener and conversation, so no further events are delivered and later sends are dropped until
 * a new join. Failure is also logged with the manager's tag.
 */
package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMCallBack;

public final class QuitGroupCallback implements TIMCallBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupChatManager manager;

    QuitGroupCallback(GroupChatManager groupChatManager) {
        this.manager = groupChatManager;
    }

    @Override
    public final void onError(int code, String desc) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30587, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(GroupChatManager.TAG, "quitGroup failed, code:" + code + ",msg:" + desc);
        this.manager.listener = null;
        this.manager.conversation = null;
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.manager.listener = null;
        this.manager.conversation = null;
    }
}
