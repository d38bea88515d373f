/*
 * Handles the server reply to a points deselection on the checkout page. A valid reply with data
 * is tracked and passed to the presenter; any other reply shows the empty state.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.CancelSelectionResponse;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 反选回调
 */
public final class CancelSelectionCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final CancelSelectionResponse response;

    CancelSelectionCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, CancelSelectionResponse cancelSelectionResponse) {
        this.presenter = checkoutFragmentPresenter;
        this.response = cancelSelectionResponse;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported through patchRedirect, that result stands
        // and this body does not run.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check and a valid reply without data both end in showEmpty. Only a reply that
        // carries data reaches applyCheckoutData.
        if (this.response.checkResponse()) {
            if (this.response.data != null) {
                this.presenter.view.trackEvent(2200, 7505, "floor=积分#type=取消选中");
                this.presenter.applyCheckoutData(this.response.data);
                return;
            }
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.view.showEmpty();
    }
}
