/*
 * Handles the response to binding a virtual gift card. Error code 0 pushes the new main and base
 * models to the presenter, replaces the card list with the returned cards and closes the
 * controller. Code 1 replaces the cards and calls pageCallback.onClose instead. Whatever the code,
 * the server's message is then shown as a toast.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.request.BindGiftCardRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：绑定虚拟礼品卡请求查询的监听器
 */
public final class ListResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardController controller;
    final BindGiftCardRequest request;

    ListResponseCallback(GiftCardController controller, BindGiftCardRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8725, new Class[0], void.class).isSupported) {
            return;
        }

        if (controller.isUnavailable()) {
            return;
        }
        // Nothing happens when the page callback is unset.
        if (controller.pageCallback == null) {
            return;
        }

        if (request.getErrorCode() == 0) {

            //绑定成功
            CheckoutContract.Presenter<CheckoutListModel> presenter = controller.adapter.getPresenter();
            // The presenter may be null and the result may lack a body; in either case the models
            // are skipped but the card replacement and close still run.
            if (null != presenter && null != request.result) {
                presenter.showMainModel(request.result.getData());
                presenter.showModel(request.result);
            }

            if (null != request.giftCard) {
                controller.dialogCallback.replaceCards(controller.buildCardModels(request.giftCard));
            }

            //页面关闭
            controller.close();

        } else if (request.getErrorCode() == 1) {
            if (null != request.giftCard) {
                controller.dialogCallback.replaceCards(controller.buildCardModels(request.giftCard));
            }

            controller.pageCallback.onClose();
        }

        // Runs for every error code, including codes other than 0 and 1, which change nothing
        // else.
        ToastManager.getInstance(controller.adapter.getDialogFragment().getActivity()).showText(request.getErrorMsg());
    }
}
