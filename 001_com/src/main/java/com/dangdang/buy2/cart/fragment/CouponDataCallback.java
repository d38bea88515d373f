/*
 * Handles the coupon page's cart info reply. It passes the cart info to the fragment's
 * handleCartInfo only if the page is not destroyed, its adapter exists and the response checks
 * out; a failing response does nothing.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CartInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCouponFragment fragment;
    final CartInfoRequest response;

    CouponDataCallback(CartCouponFragment f, CartInfoRequest r) {
        fragment = f;
        response = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8742, new Class[0],
                void.class).isSupported) {
            return;
        }
        // destroyed and adapter are read straight from the fragment. Either guard stops a late
        // reply from touching a page that is gone or not yet built.
        if (fragment.destroyed) return;

        if (fragment.adapter != null) {
            if (response.checkResponse()) {
                fragment.handleCartInfo(response.getCartInfo());
            }
        }
    }
}
