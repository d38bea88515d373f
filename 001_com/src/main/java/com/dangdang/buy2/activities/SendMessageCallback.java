/*
 * Request callback that posts what code 100 to the OrderDetailActivity handler when the request
 * completes, leaving every check of the response to the handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SendMessageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    SendMessageCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // A null handler means the completion is lost, with no retry.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5578, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(100);
        }
    }
}
