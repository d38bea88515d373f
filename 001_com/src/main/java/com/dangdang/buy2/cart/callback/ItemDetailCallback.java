/*
 * Passes the ColorSizeRequest result for one cart product to the view's setColorSize, together
 * with the product captured when CartPresenter.loadItemDetail sent the request.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final ColorSizeRequest request;
    final CartProduct2 item;
    final CartPresenter presenter;

    ItemDetailCallback(CartPresenter presenter, ColorSizeRequest request, CartProduct2 item) {
        this.presenter = presenter;
        this.request = request;
        this.item = item;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only view is checked; a failed response is dropped silently with no toast.
        if (this.presenter.view == null) {
            return;
        }
        if (this.request.checkResponse()) {
            this.presenter.view.setColorSize(this.item, this.request.getColorSizeEntity());
        }
    }
}
