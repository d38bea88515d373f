/*
 * Routes the checkout balance response to exactly one outcome, tested in a fixed order. Success
 * shows the total; otherwise error products, then balance info, are tried. Only when none of these
 * apply does it show an error toast and record a failure page view.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.buy2.cart.request.CartBalanceRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartCheckoutCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final CartBalanceRequest response;

    CartCheckoutCallback(CartPresenter presenter, CartBalanceRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A patch that reports isSupported replaces this body; a null view also ends it, before
        // any toast.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7655, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        if (this.response.checkResponseAndShowMsg()) {
            this.presenter.view.showTotal();
            return;
        }
        // Error products win over balance info: a response carrying both only updates the product
        // list.
        if (!ListUtils.isEmpty(this.response.getErrorProducts())) {
            this.presenter.view.setProducts(this.response.getErrorProducts());
            return;
        }
        if (this.response.getBalanceInfo() != null) {
            this.presenter.view.setPointRedeem(this.response.getBalanceInfo());
            return;
        }
        // Fallback for a failed response with neither error products nor balance info.
        ToastManager.getInstance(this.presenter.context).showText(this.response.getErrorMsg());
        this.presenter.requestErrorPv("ToCheckoutFailed", this.response.getErrorCode(), this.response.getErrorMsg());
    }
}
