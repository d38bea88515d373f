/*
 * Completion callback for the password-reset request sent by ModifyPwdSubmitListener. It reports
 * back by sending message 100, the code ModifyPwdHandler acts on, to the activity's uiHandler, so
 * the result is handled on that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyPwdCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirect;
    final ModifyPwdSubmitListener listener;

    ModifyPwdCallback(ModifyPwdSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.activity.uiHandler.sendEmptyMessage(100);
    }
}
