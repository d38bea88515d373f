/*
 * Handles the AddWishlistRequest sent by CartPresenter.collectSelectedItems. If the presenter is
 * still attached, a successful response shows a toast and reloads the cart; a failed response does
 * nothing visible.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddWishlistRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final AddWishlistRequest request;
    final CartPresenter presenter;

    CollectCallback(CartPresenter presenter, AddWishlistRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Context is checked as well as view because the toast needs it; release nulls both.
        if (this.presenter.view == null || this.presenter.context == null) {
            return;
        }
        if (this.request.checkResponse()) {
            ToastManager.getInstance(this.presenter.context).showResource(R.string.cart_collect_toast);
            // The reload redraws the cart after the collected items are processed.
            this.presenter.loadCart();
        }
    }
}
