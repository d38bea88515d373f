/*
 * Handles the reply to a CancelGoldenBellRequest. A valid reply with mainModel logs a deselection
 * event and applies the model to the presenter. A failed check or a missing model shows the empty
 * state.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.CancelGoldenBellRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MetalSelectCancelCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final CancelGoldenBellRequest response;

    MetalSelectCancelCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, CancelGoldenBellRequest cancelGoldenBellRequest) {
        this.presenter = checkoutFragmentPresenter;
        this.response = cancelGoldenBellRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            if (this.response.mainModel != null) {
                // Event 7505 is shared with CancelSelectionCallback; only the floor value in the
                // label differs.
                this.presenter.view.trackEvent(2200, 7505, "floor=金铃铛#type=取消选中");
                this.presenter.applyCheckoutData(this.response.mainModel);
                return;
            }
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.view.showEmpty();
    }
}
