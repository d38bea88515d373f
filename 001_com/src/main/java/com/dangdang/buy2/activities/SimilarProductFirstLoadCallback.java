/*
 * Completion callback for a payment-recommendation request: on a passing response it copies the
 * products and request id onto the activity and sends message 0 to the activity's handler;
 * otherwise it sends message 1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimilarProductFirstLoadCallback implements ApiRequest.RequestCallback2 {
    final SimilarProductActivity activity;
    final SimilarProductActivity.SimilarProductHandler callback;
    final PaymentRecommendRequest response;

    SimilarProductFirstLoadCallback(SimilarProductActivity.SimilarProductHandler callback, PaymentRecommendRequest response, SimilarProductActivity activity) {
        this.callback = callback;
        this.response = response;
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // The fields are set before the message is sent so they are already filled when the
            // handler processes message 0.
            this.activity.products = this.response.getProducts();
            this.activity.requestId = this.response.getRequestId();
            this.activity.handler.sendEmptyMessage(0);
            return;
        }
        this.activity.handler.sendEmptyMessage(1);
    }
}
