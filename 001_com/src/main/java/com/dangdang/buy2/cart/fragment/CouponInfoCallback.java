/*
 * Delivers the result of a cart list request to the coupon fragment, which updates its coupons
 * from the returned cart info.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final CartCouponFragment fragment;
    final CartListRequest request;

    CouponInfoCallback(CartCouponFragment cartCouponFragment, CartListRequest cartListRequest) {
        this.fragment = cartCouponFragment;
        this.request = cartListRequest;
    }

    @Override
    public final void callBack() {
        // A supported Robust proxy result means the replacement already ran, so nothing more
        // happens here.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The destroyed flag and the adapter null check keep a late response from reaching a
        // fragment that is torn down or not yet set up.
        if (!this.fragment.destroyed && this.fragment.adapter != null) {
            if (this.request.checkResponse()) {
                this.fragment.updateCouponsFromCartInfo(this.request.getCartInfo());
            }
        }
    }
}
