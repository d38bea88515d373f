/*
 * Handles the reply to a GoldenBellUseRequest on the checkout page. A valid reply with mainModel
 * logs a selection event and applies the model to the presenter. A failed check or a missing model
 * shows the empty state.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.GoldenBellUseRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 金铃铛选中callback
 */
public final class MetalSelectCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final GoldenBellUseRequest response;

    MetalSelectCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, GoldenBellUseRequest goldenBellUseRequest) {
        this.presenter = checkoutFragmentPresenter;
        this.response = goldenBellUseRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            if (this.response.mainModel != null) {
                // Event 7504 is the same id that SelectionCallback sends; only the floor part of
                // the label tells the two apart.
                this.presenter.view.trackEvent(2200, 7504, "floor=金铃铛#type=选中");
                this.presenter.applyCheckoutData(this.response.mainModel);
                return;
            }
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.view.showEmpty();
    }
}
