/*
 * Runs after a request that checks a cart item from the coupon screen. On a valid response it
 * tells the fragment the item was checked. It then asks for fresh cart info so coupons follow the
 * new selection.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.CartCheckItemRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final CartCouponFragment fragment;
    final CartCheckItemRequest request;

    CouponResponseCallback(CartCouponFragment cartCouponFragment, CartCheckItemRequest cartCheckItemRequest) {
        this.fragment = cartCouponFragment;
        this.request = cartCheckItemRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignores responses that arrive after the fragment is destroyed or while its adapter is
        // still null.
        if (!this.fragment.destroyed && this.fragment.adapter != null) {
            if (this.request.checkResponse()) {
                this.fragment.onItemChecked();
                // isNew chooses which of the fragment's two cart info requests is sent. Either one
                // is sent only after onItemChecked has run.
                if (this.fragment.isNew) {
                    this.fragment.requestNewCartInfo();
                } else {
                    this.fragment.requestCartInfo();
                }
            }
        }
    }
}
