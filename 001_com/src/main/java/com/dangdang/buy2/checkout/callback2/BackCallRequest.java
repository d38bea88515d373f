/*
 * Handles the response to cancelling a gift card's use. The controller must still be available and
 * have a dialog callback. Then a response that passes checkResponseAndShowMsg dismisses the dialog
 * and reports resultType 9, the adapter position and a data change to the presenter.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.CancelGiftCardUseRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：取消使用礼品卡请求的监听器
 */
public final class BackCallRequest implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardController controller;
    final CancelGiftCardUseRequest request;

    BackCallRequest(GiftCardController controller, CancelGiftCardUseRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // If a patch held in patchRedirect takes this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8721, new Class[0], void.class).isSupported) {
            return;
        }

        if (controller.isUnavailable()) {
            return;
        }
        if (controller.dialogCallback == null){
            return;
        }

        if (request.checkResponseAndShowMsg()) {
            controller.dialogCallback.dismiss();
            controller.adapter.getPresenter().onDialogResult(null, 9, controller.adapter.getPosition(), true, request.getErrorCode());
        }
    }
}
