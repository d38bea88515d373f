/*
 * Runs after a coupon page check request completes. If the page is alive, its adapter exists and
 * the response checks out, it shows the fragment's progress indicator and reloads either the
 * coupon list or the cart data, chosen by the fragment's couponListMode flag.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.CheckItemRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponStateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCouponFragment fragment;
    final CheckItemRequest response;

    CouponStateCallback(CartCouponFragment f, CheckItemRequest r) {
        fragment = f;
        response = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8741, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (fragment.destroyed) return;

        if (fragment.adapter != null) {
            if (response.checkResponse()) {
                // Progress is shown before either reload call, so whichever one runs starts with
                // the indicator up.
                fragment.showProgress();
                if (fragment.couponListMode) {
                    fragment.couponList();
                } else {
                    fragment.couponData();
                }
            }
        }
    }
}
