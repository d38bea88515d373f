/*
 * Opens the delivery-method page from the reply to a delivery query. A valid, non-empty list is
 * packed into a Bundle together with the rule text and passed to openPage with 3 and the stored
 * position. A failed check shows the failure message as a toast.
 */
package com.dangdang.buy2.checkout.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dangdang.buy2.checkout.payment.DeliveryResponse;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配送方式
 */
public final class DeliveryCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final DeliveryResponse response;
    /**
     * Position given at construction, passed on to openPage unchanged.
     */
    final int position;

    DeliveryCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, DeliveryResponse deliveryResponse, int i) {
        this.presenter = checkoutFragmentPresenter;
        this.response = deliveryResponse;
        this.position = i;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // A valid reply with a null or empty list, or with no view attached, does nothing: no
            // page opens and no toast appears.
            if (this.response.list != null && this.response.list.size() != 0 && this.presenter.view != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DELIVERY_DATA", this.response.list);
                bundle.putString("DELIVERY_RULE", this.response.rule);
                this.presenter.view.openPage(bundle, 3, this.position);
                return;
            }
            return;
        }
        ToastManager.make(this.presenter.context).show(this.response.getFailureMessage());
    }
}
