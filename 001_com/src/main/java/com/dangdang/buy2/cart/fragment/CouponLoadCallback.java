/*
 * Forwards the coupon counts from a finished request to the multi-coupon fragment, and skips the
 * update when the fragment has no live activity.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponTakenRequest response;

    final CartMultiCouponFragment fragment;

    CouponLoadCallback(CartMultiCouponFragment fragment, CouponTakenRequest res) {
        this.fragment = fragment;
        this.response = res;
    }

    @Override
    public final void callBack() {
        // Exits if a Robust patch ran instead, or if the activity is null or finishing, so no view
        // is updated after teardown.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7398, new Class[0], Void.TYPE).isSupported ||
                this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.updateCouponCounts(response.getCouponCounts());

    }

}
