/*
 * Carries an order-deletion request's completion to the activity's handler. There, an
 * OrderDeleteRunnable reads this object's activity, request and order type to check the response
 * and update the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.OrderType;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDeleteCallback implements ApiRequest.RequestCallback2 {

    final OrderResultActivity resultActivity;
    final OrderType orderType;
    final DeleteOrderRequest request;

    OrderDeleteCallback(OrderResultActivity activity, DeleteOrderRequest request, OrderType type) {
        super();
        this.resultActivity = activity;
        this.request = request;
        this.orderType = type;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported via patchRedirect, nothing is posted and
        // this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4720, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resultActivity.handler.post(new OrderDeleteRunnable(this));
    }
}
