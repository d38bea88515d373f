/*
 * Callback for OrderResultActivity's order-list request. It posts an OrderListUpdater to the
 * activity's handler, so the list and its views are changed on the handler's thread rather than
 * where the request completes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResultLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final OrderResultActivity activity;

    OrderResultLoadCallback(OrderResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeRedirect,
                false, 5874,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        activity.handler.post(new OrderListUpdater(this));
    }

}
