/*
 * Finishes the back-to-cart request started from the out-of-stock dialog: on failure it shows the
 * error as a toast and leaves the dialog open, and on success it dismisses the dialog, pushes any
 * returned data to the list callback and signals a step change.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.annotation.SuppressLint;

import com.dangdang.buy2.checkout.request.BackToCartRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OutOfStockResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOutOfStockDialog dialog;
    final BackToCartRequest request;

    OutOfStockResponseCallback(CheckoutOutOfStockDialog dialog, BackToCartRequest backToCartRequest) {
        this.dialog = dialog;
        this.request = backToCartRequest;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8308, new Class[0], Void.TYPE).isSupported) {
            // Success needs both a passing checkResponse and an error code of exactly 0; failing
            // either leads to the toast and an early return.
            if (!this.request.checkResponse() || this.request.getErrorCode() != 0) {
                ToastManager.getInstance(this.dialog.getActivity()).showText(this.request.getErrorMsg());
                return;
            }
            // The dialog is dismissed before the list callback is told about the new data.
            this.dialog.dismiss();
            // Missing data skips showMainModel, but onStepChanged below still runs.
            if (this.request.result.getData() != null) {
                this.dialog.listCallback.showMainModel(this.request.result.getData());
            }
            // Integer.MAX_VALUE is passed as the step value on every successful response.
            this.dialog.listCallback.onStepChanged(Integer.MAX_VALUE);
        }
    }
}
