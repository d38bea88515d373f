/*
 * Completion callback for the coupon-code fragment's cancel request. When the response checks out,
 * it clears the fragment's used code, reports success with the error code and false, and redraws
 * the code view. In every case that gets past the activity check, the result message is toasted.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.CancelCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 券码取消请求完成回调
 */
public final class CouponCodeRedeemCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment fragment;
    final CancelCouponRequest couponCheckRequest;

    CouponCodeRedeemCallback(CheckoutCouponCodeFragment fragment, CancelCouponRequest couponCheckRequest) {
        this.fragment = fragment;
        this.couponCheckRequest = couponCheckRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8222, new Class[0], Void.TYPE).isSupported) return;

        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (couponCheckRequest.checkResponse()) {
            // usedCode is emptied before updateCodeView runs, so that the redraw reads the cleared
            // value.
            fragment.usedCode = "";
            if (fragment.couponCallback != null) {
                fragment.couponCallback.onSuccess(couponCheckRequest.getErrorCode(), false);
            }
            CheckoutCouponCodeFragment.updateCodeView(this.fragment);
        }

        ToastManager.getInstance(fragment.getActivity()).showText(couponCheckRequest.getResultMessage());
    }
}
