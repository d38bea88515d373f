/*
 * Follows an add-to-cart request for one cart item. On success it applies a coupon for that item
 * with an empty second argument. On failure it toasts the server message and reloads the cart.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartErrorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final String cartItemId;
    final CartPresenter presenter;
    final AddCartRequest response;

    CartErrorCallback(CartPresenter presenter, AddCartRequest response, String cartItemId) {
        this.presenter = presenter;
        this.response = response;
        this.cartItemId = cartItemId;
    }

    @Override
    public final void callBack() {
        // Guarded on the presenter's context, which the toast needs; the view is not checked here.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7653, new Class[0], Void.TYPE).isSupported && this.presenter.context != null) {
            if (this.response.checkResponse()) {
                this.presenter.applyCoupon(this.cartItemId, "");
                return;
            }
            ToastManager.getInstance(this.presenter.context).showText(this.response.getErrorMsg());
            // The reload runs after the toast on every failure.
            this.presenter.loadCart();
        }
    }
}
