/*
 * Forwards completion of a request to the OrderDetailNewlyActivity handler as an empty message
 * with what code 101, leaving every check of the result to whatever handles that code.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewlyMessageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailNewlyActivity activity;

    NewlyMessageCallback(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public final void callBack() {
        // A null handler drops the completion silently.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5690, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
