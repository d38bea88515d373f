/*
 * Completion callback for the coupon-code fragment's use request. It returns early when the
 * fragment's activity is gone or finishing. Otherwise, if the response checks out and a coupon
 * callback is set, it reports success with the error code and true. In every case past the
 * activity check, it then shows the request's result message as a toast, whether or not the check
 * passed.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.CouponUseRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 券码使用请求完成回调
 */
public final class CouponCodeCheckCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment fragment;
    final CouponUseRequest couponCodeCheckRequest;

    CouponCodeCheckCallback(CheckoutCouponCodeFragment fragment, CouponUseRequest couponCodeCheckRequest) {
        this.fragment = fragment;
        this.couponCodeCheckRequest = couponCodeCheckRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8221, new Class[0], Void.TYPE).isSupported) return;

        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (couponCodeCheckRequest.checkResponse() && fragment.couponCallback != null) {
            fragment.couponCallback.onSuccess(couponCodeCheckRequest.getErrorCode(), true);
        }

        ToastManager.getInstance(fragment.getActivity()).showText(couponCodeCheckRequest.getResultMessage());
    }
}
