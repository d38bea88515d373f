/*
 * Handles the coupon-send request. A reply that holds data closes the coupon dialog and opens the
 * coupon send page; other replies show error 1. In every case, the presenter's dialog is dismissed
 * and cleared at the end.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.CouponSendResponse;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 送券callback
 */
public final class CouponSendCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final CouponSendResponse response;

    CouponSendCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, CouponSendResponse couponSendResponse) {
        this.presenter = checkoutFragmentPresenter;
        this.response = couponSendResponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing data payload shows error 1 when a view is attached. With a payload but no view, nothing is shown.
        if (this.response.checkoutResponseNoNull()) {
            if (this.response.data == null || this.response.data.getData() == null) {
                if (this.presenter.view != null) this.presenter.view.showError(1);
            } else if (this.presenter.view != null) {
                // Only the path that has both data levels present and an attached view reaches
                // this point.
                this.presenter.dismissCouponDialog();
                this.presenter.view.showCouponSendPage(this.response.data.getData());
                AppLogger.debug("成功弹出送券页面");
            }
        } else if (this.presenter.view != null) {
            this.presenter.view.showError(1);
        }
        // Runs on every path, including failures. Setting the field to null lets this check, and
        // the matching one in TimeoutCloseRunnable, skip a second dismiss.
        if (this.presenter.dialog != null) {
            this.presenter.dialog.dismiss();
            this.presenter.dialog = null;
        }
    }
}
