/*
 * Completion callback for the coupon fragment's cancel request, handled the same way as the use
 * request. Once the activity is confirmed alive, a passing response is reported to the coupon
 * callback with its error code and false. A failing one is toasted with the error message.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.CancelCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取消优惠券请求完成回调
 */
public final class CouponSelectCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment fragment;
    final CancelCouponRequest couponCheckRequest;

    CouponSelectCallback(CheckoutCouponFragment fragment, CancelCouponRequest couponCheckRequest) {
        this.fragment = fragment;
        this.couponCheckRequest = couponCheckRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8236, new Class[0], Void.TYPE).isSupported) return;

        // The early return when the activity is null or finishing keeps the callback and toast
        // from running after the screen has begun to close.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (couponCheckRequest.checkResponse()) {
            if (fragment.couponCallback != null) {
                fragment.couponCallback.onSuccess(couponCheckRequest.getErrorCode(), false);
            }
        } else {
            ToastManager.getInstance(fragment.getActivity()).showText(couponCheckRequest.getErrorMsg());
        }
    }
}
