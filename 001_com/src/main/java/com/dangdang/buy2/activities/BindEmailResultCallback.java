/*
 * Handles the last bind-email response. When the request's check passes, it shows a completion
 * toast and closes the screen it reaches through SubmitBindCallback and its click listener.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BindEmailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindEmailResultCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SubmitBindCallback parent;
    final BindEmailRequest request;

    BindEmailResultCallback(SubmitBindCallback parent, BindEmailRequest request) {
        this.parent = parent;
        this.request = request;

    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3465, new Class[0], Void.TYPE).isSupported)
            return;
        // Only a passing check toasts and finishes. If the check fails, the activity stays open
        // and this callback does nothing more.
        if (this.request.checkResponseAndShowMsg()) {
            ToastManager.with(this.parent.parent.activity.mContext).show("绑定完成");
            // parent.parent is the SubmitBindClickListener, so this closes the BindEmailActivity
            // where the bind started.
            this.parent.parent.activity.finish();
        }
    }
}
