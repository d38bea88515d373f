/*
 * Handles the reply to applying a typed coupon code. After confirming the activity is alive, it
 * hides the keyboard and then picks one of three outcomes. If the response carries codeAll, that
 * data is bound into the fragment and the error message is shown. If checkResponse passes,
 * couponCallback gets the error code with true and the popup text is shown. Otherwise only the
 * popup text is shown.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CouponUseRequest;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCodeApplyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment couponCodeFragment;
    final CouponUseRequest request;

    CouponCodeApplyCallback(CheckoutCouponCodeFragment fragment, CouponUseRequest request) {
        couponCodeFragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (couponCodeFragment.getActivity() == null || couponCodeFragment.getActivity().isFinishing()) {
            return;
        }
        if (couponCodeFragment.couponCodeEditText != null) {
            // The keyboard is hidden before any result is shown, whatever the outcome.
            KeyboardUtils.hideKeyboard(couponCodeFragment.couponCodeEditText, couponCodeFragment.getActivity());
        }
        // codeAll is checked before checkResponse, so a response that carries it never reaches
        // couponCallback, even if it would pass the check.
        if (this.request.codeAll != null) {
            couponCodeFragment.bindCodeAll(this.request.codeAll);
            // This branch uses the static showMessage with getErrorMsg, unlike the other branches,
            // which show getPopupContent through the activity's ToastManager.
            ToastManager.showMessage(this.request.getErrorMsg());
        } else if (this.request.checkResponse()) {
            if (couponCodeFragment.couponCallback != null) {
                couponCodeFragment.couponCallback.onSuccess(this.request.getErrorCode(), true);
            }
            ToastManager.getInstance(couponCodeFragment.getActivity()).show(this.request.getPopupContent());
        } else {
            ToastManager.getInstance(couponCodeFragment.getActivity()).show(this.request.getPopupContent());
        }
    }

}
