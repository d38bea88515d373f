/*
 * Completes the coupon request for HomeCouponDialogFragment. When the reply arrives, it passes the
 * binding result to bindCoupon and shows the reply's error message as a toast. It does nothing if
 * the host activity is gone or finishing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponPopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCouponCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final HomeCouponDialogFragment fragment;
    final CouponPopRequest couponResponse;

    HomeCouponCallback(HomeCouponDialogFragment homeCouponDialogFragment, CouponPopRequest couponPopRequest) {
        this.fragment = homeCouponDialogFragment;
        this.couponResponse = couponPopRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply can arrive after the dialog's activity has closed. Binding and toasting then
        // would act on a screen that is going away.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.bindCoupon(couponResponse.getBinding());
        // The toast shows getErrorMsg whatever bindCoupon did with the binding.
        ToastManager.getInstance(fragment.getContext()).showText(couponResponse.getErrorMsg());
    }
}
