/*
 * Passes the message-check result to the view: on success, hasNewMessage and newMessageCount go to
 * setItemChecked.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartSummaryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final MessageCheckRequest response;

    CartSummaryCallback(CartPresenter presenter, MessageCheckRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A patch reporting isSupported or a null view ends the call before the response is read.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7652, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        // A failed check makes no view call at all.
        if (this.response.checkResponse()) {
            this.presenter.view.setItemChecked(this.response.hasNewMessage, this.response.newMessageCount);
        }
    }
}
