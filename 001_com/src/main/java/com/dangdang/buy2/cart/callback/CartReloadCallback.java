/*
 * Reloads the cart through the presenter once the CartRemoveGiftRequest it holds reports success.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.request.CartRemoveGiftRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartReloadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final CartRemoveGiftRequest response;

    CartReloadCallback(CartPresenter presenter, CartRemoveGiftRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The view is checked even though the reload goes through the presenter; with a null view
        // nothing happens.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7654, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        // A failed response is dropped with no message.
        if (this.response.checkResponse()) {
            this.presenter.loadCart();
        }
    }
}
