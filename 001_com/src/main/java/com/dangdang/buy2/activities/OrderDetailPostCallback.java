/*
 * Callback for a confirm-receipt request. It holds the response, the activity and the refresh
 * flag, and posts an OrderConfirmSuccessRunnable to the activity's handler so the result is
 * handled there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ConfirmReceiptRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailPostCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final OrderDetailNewlyActivity activity;
    final ConfirmReceiptRequest response;

    final boolean refresh;

    OrderDetailPostCallback(OrderDetailNewlyActivity activity, ConfirmReceiptRequest response, boolean refresh) {
        this.activity = activity;
        this.response = response;
        this.refresh = refresh;
    }


    @Override
    public final void callBack() {
        // A null handler drops the result, so no toast, reload or navigation follows.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5721, new Class[0], Void.TYPE).isSupported || this.activity.handler == null) {
            return;
        }
        // Posting runs the UI work later on the handler's thread, not inside callBack's own call
        // stack.
        this.activity.handler.post(new OrderConfirmSuccessRunnable(this));
    }
}
