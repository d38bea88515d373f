/*
 * Handles the gift pack submit response. This requires the controller's adapter and dialog to
 * still exist and the request to have succeeded with error code 0. It then reports resultType 4,
 * the adapter position and a data change to the presenter, and closes the gift pack dialog.
 */
package com.dangdang.buy2.checkout.callback2;

import android.annotation.SuppressLint;

import com.dangdang.buy2.checkout.request.GiftPackSubmitRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GiftPackController controller;
    final GiftPackSubmitRequest request;

    GiftPackCallback(GiftPackController controller, GiftPackSubmitRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8734, new Class[0], void.class).isSupported) {
            return;
        }

        if(controller.isPresenterGone()) {
            return;
        }

        // A nonzero error code leaves the dialog open even when checkResponse passes.
        if (request.checkResponse() && request.getErrorCode() == 0) {
            controller.getAdapter().getPresenter().onDialogResult(null, 4, controller.getAdapter().getPosition(), true, request.getErrorCode());
            controller.closeGiftPack();
        }

    }
}
