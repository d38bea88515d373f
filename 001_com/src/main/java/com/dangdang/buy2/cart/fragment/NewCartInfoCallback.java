package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.request.ApiRequest;

/**
 * Passes the coupon details of a fresh cart load (NewCartRequest) to the coupon page.
 */
public final class NewCartInfoCallback implements ApiRequest.RequestCallback2 {
    final CartCouponFragment fragment;
    final NewCartRequest request;

    NewCartInfoCallback(CartCouponFragment cartCouponFragment, NewCartRequest newCartRequest) {
        this.fragment = cartCouponFragment;
        this.request = newCartRequest;
    }

    @Override
    public final void callBack() {
        // Dropped once the fragment is destroyed or has no adapter; a failed response does
        // nothing.
        if (!this.fragment.destroyed && this.fragment.adapter != null) {
            if (this.request.checkResponse()) {
                this.fragment.updateCouponsFromNewCartInfo(this.request.getCartData());
            }
        }
    }
}
