/*
 * Handles the CartCheckPointRequest sent by CartPresenter.setAllSelected. Success reloads the
 * whole cart so the selection state comes from the server, and failure shows the server's error
 * message as a toast.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.request.CartCheckPointRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectAllCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final CartCheckPointRequest request;
    final CartPresenter presenter;

    SelectAllCallback(CartPresenter presenter, CartCheckPointRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.view == null) {
            return;
        }
        if (this.request.checkResponse()) {
            this.presenter.loadCart();
            return;
        }
        // Context is not checked separately; release nulls it together with view, so the view
        // check covers it.
        ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
    }
}
