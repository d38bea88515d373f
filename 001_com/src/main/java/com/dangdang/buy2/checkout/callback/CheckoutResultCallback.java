/*
 * Handles the reply to a gift card bind request made from a checkout dialog. Error code 0 copies
 * the returned model into the dialog's presenter, shows any gift card popup and dismisses the
 * dialog. Error code 1 shows the popup and calls the dismiss callback instead. Every code then
 * ends with a toast of the response's error message.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.payment.BindGiftCardRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutResultCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutDialogController controller;
    final BindGiftCardRequest response;

    CheckoutResultCallback(CheckoutDialogController controller, BindGiftCardRequest response) {
        this.controller = controller;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early when the controller is detached or has no dismissCallback, so no popup or
        // toast appears once the dialog is gone.
        if (this.controller.isDetached()) {
            return;
        }
        if (this.controller.dismissCallback == null) {
            return;
        }
        if (this.response.getErrorCode() == 0) {
            CheckoutContract.Presenter<CheckoutListModel> presenter = this.controller.presenter.getPresenter();
            // setData and setBaseModel run only when both the presenter and baseModel exist. The
            // gift card popup is still shown when they do not.
            if (!(presenter == null || this.response.baseModel == null)) {
                presenter.setData(this.response.baseModel.getData());
                presenter.setBaseModel(this.response.baseModel);
            }
            if (this.response.giftCard != null) {
                this.controller.dialogCallback.show(this.controller.buildPopupModel(this.response.giftCard));
            }
            this.controller.dismiss();
        } else if (this.response.getErrorCode() == 1) {
            if (this.response.giftCard != null) {
                this.controller.dialogCallback.show(this.controller.buildPopupModel(this.response.giftCard));
            }
            this.controller.dismissCallback.dismiss();
        }
        // Error codes other than 0 and 1 reach only this toast.
        ToastManager.make(this.controller.presenter.getDialogFragment().getActivity()).show(this.response.getErrorMsg());
    }
}
