/*
 * Completion callback for CleanAllMessageRequest. On a good response it reloads the message list
 * with type 1 so the host redraws; otherwise it toasts the request's message.
 */
package com.dangdang.buy2.messagecenter;

import com.dangdang.buy2.messagecenter.request.CleanAllMessageRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushSettingsCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final CleanAllMessageRequest request;
    final MessageCenterPushHandler owner;

    PushSettingsCallback(MessageCenterPushHandler owner, CleanAllMessageRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16987,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the host is gone or finishing, since both branches need its context.
        if (this.owner.isHostUnavailable()) {
            return;
        }
        if (this.request.checkResponse()) {
            this.owner.loadMessageList(1);
        } else {
            ToastManager.getInstance(this.owner.host.getContext()).showText(request.getMsg());
        }
    }
}
