/*
 * Handles the cancel-validity check for an order. On a good response it shows the cancel dialog
 * for the stored orderKey, using the response's desc, type and canAddCart.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.OrderCancelValidRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultCallback2 implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderCancelValidRequest response;
    final String orderKey;
    final OrderDetailActivity activity;
    ResultCallback2(OrderDetailActivity activity, OrderCancelValidRequest response, String orderKey) {
        this.activity = activity;
        this.response = response;
        this.orderKey = orderKey;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response ends here, with no dialog and no message from this class.
        if (this.response.checkResponse()) {
            this.activity.showCancelOrderDialog(this.orderKey, this.response.desc, this.response.type, this.response.canAddCart);
        }
    }
}
