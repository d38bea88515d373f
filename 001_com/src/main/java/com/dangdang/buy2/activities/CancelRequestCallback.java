/*
 * Handles the unbind request's reply. On a good response it toasts the request's message and
 * reloads the security center's info. Otherwise nothing happens.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.UnbindAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelRequestCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelRequestDialogListener parent;
    final UnbindAccountRequest request;

    CancelRequestCallback(CancelRequestDialogListener parent, UnbindAccountRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5272, new Class[0], Void.TYPE).isSupported)
            return;

        if(request.checkResponse()){
            // The toast shows whatever getErrorMsg returns, even on this success path.
            ToastManager.showQuick(request.getErrorMsg());
            parent.securityCenter.refreshSecurityInfo();
        }
    }
}
