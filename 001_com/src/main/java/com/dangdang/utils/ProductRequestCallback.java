/*
 * Completion callback for the AddWishlistRequest2 sent by ProductNavigator.navigateToProduct; it
 * hands the request's productId, error code and message to the navigator's ProductCallback.
 */
package com.dangdang.utils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductNavigator navigator;
    final AddWishlistRequest2 request;

    ProductRequestCallback(ProductNavigator navigator, AddWishlistRequest2 request) {
        this.navigator = navigator;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // A supported patch result ends the call before any forwarding.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38854, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The field is checked at completion time; if no ProductCallback is set, the request's
        // result is discarded.
        if(this.navigator.productCallback != null) {
            this.navigator.productCallback.onResult(this.request.productId, this.request.getErrorCode(), this.request.getErrorMsg());
        }

    }
}
