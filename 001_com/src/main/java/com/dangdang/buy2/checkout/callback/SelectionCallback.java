/*
 * Handles the reply to a points selection on the checkout page. A valid reply with data logs event
 * 7504 and applies the data; otherwise the empty state is shown.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.SelectionResponse;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选中更新回调
 */
public final class SelectionCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final SelectionResponse response;

    SelectionCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, SelectionResponse selectionResponse) {
        this.presenter = checkoutFragmentPresenter;
        this.response = selectionResponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same branching as CancelSelectionCallback; only the event id and label differ.
        if (this.response.checkResponse()) {
            if (this.response.data != null) {
                this.presenter.view.trackEvent(2200, 7504, "floor=积分#type=选中");
                this.presenter.applyCheckoutData(this.response.data);
                return;
            }
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.view.showEmpty();
    }
}
