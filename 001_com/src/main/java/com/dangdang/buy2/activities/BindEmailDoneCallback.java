/*
 * Last step of the bind-email flow: it reads the bind request's response and, on success, shows a
 * completion toast and closes BindEmailActivity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.BindEmailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindEmailDoneCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailRequest request;

    final BindEmailCallback callback;

    BindEmailDoneCallback(BindEmailCallback bindEmailCallback, BindEmailRequest bindEmailRequest) {
        this.callback = bindEmailCallback;
        this.request = bindEmailRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2341, new Class[0], void.class).isSupported) {
            return;
        }
        // On failure nothing more happens here and the activity stays open.
        if (this.request.checkResponseAndShowMsg()) {
            ToastManager.getInstance(this.callback.listener.activity.mContext).showText("绑定完成");
            this.callback.listener.activity.finish();
        }
    }
}
