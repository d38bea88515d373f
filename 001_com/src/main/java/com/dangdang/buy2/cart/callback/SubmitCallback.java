/*
 * Handles the UpdateCartItemCountRequest sent by CartPresenter.addToFavorites. Success reloads the
 * cart. On failure the error message is always shown as a toast, after either a full reload or
 * only a summary refresh, depending on the error code.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateCartItemCountRequest request;
    final CartPresenter presenter;

    SubmitCallback(CartPresenter presenter, UpdateCartItemCountRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.view == null) {
            return;
        }
        if (this.request.checkResponse()) {
            this.presenter.loadCart();
            return;
        }
        // Error code -1 still reloads the full cart, while any other code only refreshes the
        // summary.
        if (this.request.getErrorCode() == -1) {
            this.presenter.loadCart();
        } else {
            this.presenter.view.refreshSummary();
        }
        // Reached only on failure, so both failure branches show the server's message.
        ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
    }
}
