/*
 * Handles the answer to the fragment's product request. On success it copies the product list and
 * request id into the fragment's products and extraInfo fields, then passes the fragment to
 * addProductFloors. On error code 1302 it sends a PaymentRecommendRequest instead and hands that
 * answer to RetryResponseCallback. On any other failure it calls refreshData. The fragment's
 * dataRequest, products and extraInfo fields are the state both callbacks share.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The fragment is its only state, and callBack reads fragment.dataRequest, so that field must hold
 * the finished request when the callback fires.
 */
public final class NonentityResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductNonentityFragment fragment;

    NonentityResponseCallback(MagicProductNonentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast depends on productId. An empty id means dataRequest must be a
        // PaymentRecommendRequest; otherwise it must be a SimilarProductRequest. A mismatch throws
        // ClassCastException.
        if (fragment.dataRequest.checkResponse()) {
            if (TextUtils.isEmpty(fragment.productId)) {
                fragment.products = ((PaymentRecommendRequest) fragment.dataRequest)
                        .getProducts();
                fragment.extraInfo = ((PaymentRecommendRequest) fragment.dataRequest)
                        .getRequestId();
            } else {
                fragment.products = ((SimilarProductRequest) fragment.dataRequest)
                        .getProductList();
                fragment.extraInfo = ((SimilarProductRequest) fragment.dataRequest)
                        .getRequestId();
            }
            MagicProductNonentityFragment.addProductFloors(fragment);
        } else if (fragment.dataRequest.getErrorCode() == 1302) {
            MagicProductNonentityFragment fragment = this.fragment;
            // The fallback is also guarded by the fragment's own patch hook, so a patch that
            // claims this call sends no request at all.
            if (!PatchProxy.proxy(new Object[0], fragment, MagicProductNonentityFragment.changeQuickRedirect, false, 18589, new Class[0], Void.TYPE).isSupported) {
                PaymentRecommendRequest request = new PaymentRecommendRequest(fragment.getContext(), "");
                request.setShowToast(false);
                request.asyncRequest(new RetryResponseCallback(fragment, request));
            }
        } else {
            fragment.refreshData();
        }
    }
}
