/*
 * Request callback that, when the request behind the given OrderResponse completes, passes the
 * order ID and the response's payType, payMessage and payDetail to
 * OrderDetailActivity.handlePayOrderResponse.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final OrderResponse response;
    final String orderId;

    OrderResponseCallback(OrderDetailActivity activity, OrderResponse response, String orderId) {
        this.activity = activity;
        this.response = response;
        this.orderId = orderId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], void.class).isSupported) {
            return;
        }
        // A response that fails checkResponse is dropped here without any further step, so
        // handlePayOrderResponse only receives checked responses.
        if (this.response.checkResponse()) {
            activity.handlePayOrderResponse(this.orderId, this.response.payType, this.response.payMessage, this.response.payDetail);
        }
    }
}
