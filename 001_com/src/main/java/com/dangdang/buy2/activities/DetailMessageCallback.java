/*
 * Request callback that forwards completion to the OrderDetailActivity handler as an empty message
 * with what code 101, leaving every check of the result to that handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailMessageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    DetailMessageCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // With no handler yet, the completion is dropped and not retried.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5583, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
