/*
 * Records the async request's request id as extraKey and reports the outcome to the handler. It
 * sends 102 when the response is good and has products, and 103 otherwise.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestIdCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    RequestIdCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // extraKey is stored before the check, so it is set even for a failed or empty response.
        this.activity.extraKey = this.activity.asyncRequest.getRequestId();
        if (!this.activity.asyncRequest.checkResponse() || this.activity.asyncRequest.getProducts().isEmpty()) {
            this.activity.handler.sendEmptyMessage(103);
        } else {
            this.activity.handler.sendEmptyMessage(102);
        }
    }
}
