/*
 * Completion callback for the activity's shared dataRequest, which is either a
 * payment-recommendation or a similar-product request. It reads products and the request id from
 * whichever type applies and signals the handler: 0 on success, 2 for error code 1302, and 1 for
 * any other failure.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimilarProductLoadCallback implements ApiRequest.RequestCallback2 {
    final SimilarProductActivity activity;

    SimilarProductLoadCallback(SimilarProductActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.dataRequest.checkResponse()) {
            // The cast follows productId: an empty or null productId means dataRequest was built
            // as a PaymentRecommendRequest, otherwise as a SimilarProductRequest; a mismatch here
            // would throw ClassCastException.
            if (TextUtils.isEmpty(this.activity.productId)) {
                this.activity.products = ((PaymentRecommendRequest) this.activity.dataRequest).getProducts();
                this.activity.requestId = ((PaymentRecommendRequest) this.activity.dataRequest).getRequestId();
            } else {
                this.activity.products = ((SimilarProductRequest) this.activity.dataRequest).getProductList();
                this.activity.requestId = ((SimilarProductRequest) this.activity.dataRequest).getRequestId();
            }
            this.activity.handler.sendEmptyMessage(0);
            return;
        }
        // Error code 1302 gets its own message, 2, so the handler can treat it apart from other
        // failures.
        if (this.activity.dataRequest.getErrorCode() == 1302) {
            this.activity.handler.sendEmptyMessage(2);
        } else {
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
