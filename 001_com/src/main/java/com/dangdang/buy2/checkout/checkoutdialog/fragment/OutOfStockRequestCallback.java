/*
 * Handles the lack-item request sent from the out-of-stock dialog. A good response closes the
 * dialog, passes any returned data to the list callback and moves it to a final step. A failed
 * response shows the request's error message.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.annotation.SuppressLint;

import com.dangdang.buy2.checkout.payment.LackItemRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OutOfStockRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOutOfStockDialog dialog;
    final LackItemRequest request;

    OutOfStockRequestCallback(CheckoutOutOfStockDialog dialog, LackItemRequest request) {
        this.dialog = dialog;
        this.request = request;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Success needs both a passing response check and an error code of 0. Anything else goes
        // to the toast below.
        if (this.request.checkResponse() && this.request.getErrorCode() == 0) {
            this.dialog.dismiss();
            if (this.request.response.getData() != null) {
                this.dialog.listCallback.updateData(this.request.response.getData());
            }
            // Integer.MAX_VALUE is passed as the step even when no data came back.
            this.dialog.listCallback.onStepChanged(Integer.MAX_VALUE);
            return;
        }
        ToastManager.with(this.dialog.getActivity()).show(this.request.getErrorMsg());
    }
}
