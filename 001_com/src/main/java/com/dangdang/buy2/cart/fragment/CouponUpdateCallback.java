/*
 * Passes cart data from a successful cart update request to the coupon fragment's
 * handleBatchResult, as long as the fragment is not destroyed and its adapter exists.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponUpdateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCouponFragment fragment;
    final NewCartRequest response;

    CouponUpdateCallback(CartCouponFragment f, NewCartRequest r) {
        fragment = f;
        response = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8743, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (fragment.destroyed) return;

        if (fragment.adapter != null) {
            // Unlike the batch clean callback, there is no null check here, so handleBatchResult
            // receives whatever getCartData returns, including null.
            if (response.checkResponse()) {
                fragment.handleBatchResult(response.getCartData());
            }
        }
    }
}
