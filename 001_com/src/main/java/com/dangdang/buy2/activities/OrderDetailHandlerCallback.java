/*
 * On request completion, posts message 100 to the order detail activity's handler, so the
 * handler's message processing deals with the result instead of the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailHandlerCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    OrderDetailHandlerCallback(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no handler, the completion is dropped and has no effect.
        if (this.activity.handler == null) {
            return;
        }
        this.activity.handler.sendEmptyMessage(100);
    }
}
