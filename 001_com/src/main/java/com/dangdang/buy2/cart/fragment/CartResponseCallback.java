/*
 * Runs when a cart request for the batch-clean fragment completes. It passes the fetched product
 * list to that fragment, but only while the fragment's activity is alive and the response passes
 * its check.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final CartBatchCleanFragment fragment;
    final NewCartRequest request;

    CartResponseCallback(CartBatchCleanFragment cartBatchCleanFragment, NewCartRequest newCartRequest) {
        this.fragment = cartBatchCleanFragment;
        this.request = newCartRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips the update when the activity is gone or finishing, so a closing screen's views are
        // not touched.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Cart data is null-checked before its products are read, since a checked response may
            // still carry no cart data.
            if (this.request.checkResponse() && this.request.getCartData() != null) {
                this.fragment.updateProducts(this.request.getCartData().getProducts());
            }
        }
    }
}
