/*
 * Reloads the cart through the presenter once a check-item response succeeds; a failure or a null
 * view triggers no reload. Its simple name matches the contract interface that the track callbacks
 * import explicitly, and that import shadows this class for them.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.request.CartCheckItemRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final CartCheckItemRequest response;

    CartRefreshCallback(CartPresenter presenter, CartCheckItemRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7656, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        if (this.response.checkResponse()) {
            this.presenter.loadCart();
        }
    }
}
