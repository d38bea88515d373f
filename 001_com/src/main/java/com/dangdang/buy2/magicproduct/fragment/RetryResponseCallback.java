/*
 * Handles the answer to the fallback PaymentRecommendRequest, which it keeps a reference to. A
 * good response fills the fragment's products and extraInfo and calls addProductFloors; a failed
 * one falls back to refreshData.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PaymentRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for the fallback PaymentRecommendRequest. It holds the request so the result can be read
 * from it here.
 */
public final class RetryResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductNonentityFragment fragment;
    final PaymentRecommendRequest request;

    RetryResponseCallback(MagicProductNonentityFragment fragment, PaymentRecommendRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            fragment.products = request.getProducts();
            fragment.extraInfo = request.getRequestId();
            MagicProductNonentityFragment.addProductFloors(fragment);
        } else {
            // Unlike the first callback there is no error-code branch here, so a second failure
            // always ends in refreshData with no further retry.
            fragment.refreshData();
        }
    }
}
