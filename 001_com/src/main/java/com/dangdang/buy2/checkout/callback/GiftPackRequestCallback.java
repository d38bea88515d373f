/*
 * Handles the reply to the request GiftPackController sends when a package is chosen. A valid
 * reply with error code 0 reopens the gift package dialog through the presenter at the adapter's
 * position, passing the error code, and then closes the current dialog. Other replies are logged
 * with their code and message and leave the dialog open.
 */
package com.dangdang.buy2.checkout.callback;

import android.annotation.SuppressLint;

import com.dangdang.buy2.checkout.payment.GiftPackRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackRequestCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftPackController owner;
    final GiftPackRequest request;

    GiftPackRequestCallback(GiftPackController giftPackController, GiftPackRequest giftPackRequest) {
        this.owner = giftPackController;
        this.request = giftPackRequest;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check comes first because the failure log below reads the dialog fragment's context
        // through the adapter.
        if (this.owner.isDetached()) {
            return;
        }
        if (!this.request.checkResponse() || this.request.getErrorCode() != 0) {
            AppLogger.logError(this.owner.adapter.getDialogFragment().getContext(), "GetOrderFlowFailed", this.request.getErrorCode() + this.request.getErrorMsg());
            return;
        }
        this.owner.getAdapter().getPresenter().openDialog(null, 4, this.owner.getAdapter().getPosition(), true, this.request.getErrorCode());
        this.owner.closeDialog();
    }
}
