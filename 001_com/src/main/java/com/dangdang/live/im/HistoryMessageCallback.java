/*
 * Receives the result of GroupChatManager.fetchHistoryMessages. On success the message list goes
 * to parseHistoryMessages, which replays join events to the listener. On failure the code and
 * description are only logged, so the listener hears nothing and no retry is made.
 */
package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

public final class HistoryMessageCallback implements TIMValueCallBack<List<TIMMessage>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupChatManager manager;

    HistoryMessageCallback(GroupChatManager groupChatManager) {
        this.manager = groupChatManager;
    }

    @Override
    public final void onError(int code, String desc) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30585, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d("AcmeLive", "get message failed. code: " + code + " errmsg: " + desc);
    }

    @Override
    public final void onSuccess(List<TIMMessage> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30586, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.manager.parseHistoryMessages(list);
    }
}
