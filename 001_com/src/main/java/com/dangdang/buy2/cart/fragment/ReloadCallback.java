/*
 * Finishes an item-count update for the point fragment: a response that passes checkResponse makes
 * the fragment notify listeners and reload its data, while a failed check leaves the screen as it
 * is.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateCartItemCountRequest response;

    final CartPointFragment fragment;

    ReloadCallback(CartPointFragment fragment, UpdateCartItemCountRequest response) {
        this.fragment = fragment;
        this.response = response;

    }

    @Override
    public final void callBack() {

        // A Robust patch that handles the call prevents the reload.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7426, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (response.checkResponse()) {
            fragment.notifyRefresh();
            fragment.reload();
        }
    }
}
