/*
 * Handles the response to cancelling the golden bell. A valid response with a main model logs the
 * golden bell deselect event and applies the model to the presenter; otherwise the empty page is
 * shown.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.CancelGoldenBellRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GoldCoinCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutPresenter presenter;
    final CancelGoldenBellRequest request;

    GoldCoinCallback(CheckoutPresenter presenter, CancelGoldenBellRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8683, new Class[0], void.class).isSupported) {
            return;
        }
        // A valid reply that lacks a main model is handled like a failed one.
        if (request.checkResponse()) {
            if (request.mainModel != null) {
                presenter.view.trackEvent(2200, 7505, "floor=金铃铛#type=取消选中");
                CheckoutPresenter.applyMainModel(presenter, request.mainModel);
            } else {
                presenter.view.showEmpty();
            }
        } else {
            presenter.view.showEmpty();
        }
    }

}
