/*
 * Runs after the group-config request returns. Only when the held response fails checkResponse
 * does it show a fixed toast through ToastManager, using the activity's mContext; a passing
 * response does nothing here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.PatchProxy;

public final class MessageCenterErrorTask implements java.lang.Runnable {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MessageCenterCallback owner;

    MessageCenterErrorTask(MessageCenterCallback paramMessageCenterCallback) {
        this.owner = paramMessageCenterCallback;
    }

    @Override
    public final void run() {
        // The PatchProxy check is evaluated first, so checkResponse is never called when the call
        // is reported handled.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3894, new Class[0], Void.TYPE).isSupported && !this.owner.response.checkResponse()) {
            ToastManager.getInstance(this.owner.activity.mContext).showText("获取客服信息失败");
        }
    }
}
