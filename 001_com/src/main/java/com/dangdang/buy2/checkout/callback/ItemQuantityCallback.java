/*
 * Handles the reply to a quantity change in the checkout item list. A valid reply with mainModel
 * tracks the change and applies the model; anything else shows the empty state.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.UpdateCartItemRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品列表修改购买数量回调
 */
public final class ItemQuantityCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final UpdateCartItemRequest response;

    ItemQuantityCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, UpdateCartItemRequest updateCartItemRequest) {
        this.presenter = checkoutFragmentPresenter;
        this.response = updateCartItemRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check and a null mainModel both end in showEmpty. Only a valid model reaches
        // applyCheckoutData.
        if (this.response.checkResponse()) {
            if (this.response.mainModel != null) {
                // Unlike the selection callbacks, this event is sent through presenter.trackEvent
                // rather than view.trackEvent.
                this.presenter.trackEvent(2200, 7506, "floor=单商品列表#type=修改数量");
                this.presenter.applyCheckoutData(this.response.mainModel);
                return;
            }
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.view.showEmpty();
    }
}
