/*
 * Callback for the detail screen's message request that turns the result into a handler message.
 * It sends what 0 when messageRequest passes checkResponse. Otherwise it sends what 1 and shows
 * the request's error message as a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.PatchProxy;

public final class MessageListResponseCallback implements RequestCallback2 {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    MessageListResponseCallback(MyMessageCenterDetailActivity paramMyMessageCenterDetailActivity) {
        this.activity = paramMyMessageCenterDetailActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3895, new Class[0], Void.TYPE).isSupported) {
            if (this.activity.messageRequest.checkResponse()) {
                this.activity.handler.sendEmptyMessage(0);
            } else {
                // On failure, the handler message is sent before the toast of getErrorMsg, with
                // the activity as the toast context.
                this.activity.handler.sendEmptyMessage(1);
                ToastManager.getInstance(this.activity).showText(this.activity.messageRequest.getErrorMsg());
            }
        }
    }
}
