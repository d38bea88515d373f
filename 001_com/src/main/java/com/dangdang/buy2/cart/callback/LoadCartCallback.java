/*
 * Handles the cart load started by CartPresenter.loadCart. A successful response hands the parsed
 * cart data to the view. Error code 480 clears the whole cart, and any other failure clears the
 * items and files an error report.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final NewCartRequest request;
    final CartPresenter presenter;

    LoadCartCallback(CartPresenter presenter, NewCartRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.view == null) {
            return;
        }
        // Runs before the response is checked, so the view's release step happens on success and
        // on every failure.
        this.presenter.view.release();
        if (this.request.checkResponse()) {
            this.presenter.view.setCartData(this.request.getCartData());
            return;
        }
        // 480 is the one error code that takes the clearCart path, and no error report is filed
        // for it.
        if (this.request.getErrorCode() == 480) {
            this.presenter.view.clearCart();
            return;
        }
        this.presenter.view.clearItems();
        // The guard uses CartPresenter's patch hook, so a patch registered there can replace this
        // report; otherwise the text follows the same format as requestErrorPv.
        if (!PatchProxy.proxy(new Object[]{"CartLoadFailed", Integer.valueOf(this.request.getErrorCode()), this.request.getErrorMsg()},
                this.presenter, CartPresenter.quickRedirect, false, 7640, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            DebugLog.reportError(this.presenter.context, "CartLoadFailed", "errorCode:" + this.request.getErrorCode() + ",errorMsg:" + this.request.getErrorMsg());
        }
    }
}
