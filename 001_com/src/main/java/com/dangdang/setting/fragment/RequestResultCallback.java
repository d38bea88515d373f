/*
 * Handles the end of the unbind request. If the response check passes, it toasts the server
 * message and has the fragment refresh its bind status. A failed check does nothing at all, not
 * even a toast. The fragment is reached through the click listener that owns this callback.
 */
package com.dangdang.setting.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.UnbindAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final UnbindAccountRequest request;
    final RequestClickListener owner;

    RequestResultCallback(RequestClickListener owner, UnbindAccountRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            ToastManager.show(request.getErrorMsg());
            owner.fragment.refreshBindStatus();
        }
    }
}
