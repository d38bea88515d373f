/*
 * Handles the RemoveCartItemsRequest started by CartPresenter.applyCoupon. Success reloads the
 * cart, failure shows a fixed try-again-later toast, and nothing happens once the presenter has
 * been released.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RemoveCartItemsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final RemoveCartItemsRequest request;
    final CartPresenter presenter;

    CouponCallback(CartPresenter presenter, RemoveCartItemsRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Context is checked too, since the failure branch builds a toast from it.
        if (this.presenter.view == null || this.presenter.context == null) {
            return;
        }
        if (this.request.checkResponse()) {
            this.presenter.loadCart();
        } else {
            ToastManager.getInstance(this.presenter.context).showText("请稍后再试");
        }
    }
}
