/*
 * Handles the response to using a gift card. The controller must be available and have a dialog
 * callback. A response that passes checkResponseAndShowMsg then dismisses the dialog. Unless the
 * error code is 96, it first reports resultType 9 and the adapter position to the presenter.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.GiftCardUseRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：提示信息的监听器
 */
public final class ShowMsgCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardController controller;
    final GiftCardUseRequest request;

    ShowMsgCallback(GiftCardController controller, GiftCardUseRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8723, new Class[0], void.class).isSupported) {
            return;
        }

        if (controller.isUnavailable()) {
            return;
        }
        if (controller.dialogCallback == null){
            return;
        }

        if (request.checkResponseAndShowMsg()) {
            // Code 96 still closes the dialog but sends no result, so the presenter gets no data
            // change for it.
            if (request.errorCode != 96) {
                controller.adapter.getPresenter().onDialogResult(null, 9, controller.adapter.getPosition(), true, request.getErrorCode());
            }
            controller.dialogCallback.dismiss();
        }
    }
}
