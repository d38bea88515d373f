/*
 * Callback for the status request of a BindWXIngFragment; when the response checks out, it posts
 * message 1 to the fragment's handler, which BindWXIngHandler handles as an immediate refresh.
 */
package com.dangdang.verify.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXIngCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXIngFragment fragment;

    BindWXIngCallback(BindWXIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check posts nothing, so no refresh follows from that response.
        if (this.fragment.statusRequest.checkResponse()) {
            this.fragment.handler.sendEmptyMessage(1);
        }
    }
}
