/*
 * Turns the result of a single outgoing command into GroupChatManager.notifySendResult. Success
 * passes code 0 with the sent message; failure logs the description and passes code -1 with a null
 * message, so the listener's onMessage must allow for a null message.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.rtmp.TXLog;

public final class SendMessageCallback implements TIMValueCallBack<TIMMessage> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupChatManager manager;

    SendMessageCallback(GroupChatManager groupChatManager) {
        this.manager = groupChatManager;
    }

    @Override
    public final void onSuccess(TIMMessage timMessage) {
        if (PatchProxy.proxy(new Object[]{timMessage}, this, changeQuickRedirect, false, 30584, new Class[]{TIMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        this.manager.notifySendResult(0, timMessage);
    }

    @Override
    public final void onError(int code, String desc) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30583, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        TXLog.d("send cmd ", "error:" + desc);
        this.manager.notifySendResult(-1, null);
    }
}
