/*
 * Receives the reply of an express submit request and posts its handling, as OrderConfirmRunnable,
 * onto the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ExpressSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderConfirmCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    final ExpressSubmitRequest response;
    /**
     * Tells OrderConfirmRunnable whether a successful reply reloads the order detail or goes on to
     * after-sale.
     */
    final boolean reloadOnSuccess;

    OrderConfirmCallback(OrderDetailNewlyActivity activity, ExpressSubmitRequest response, boolean reloadOnSuccess) {
        this.activity = activity;
        this.response = response;
        this.reloadOnSuccess = reloadOnSuccess;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a handler, the reply is dropped and no toast or reload follows.
        if (activity.handler == null) {
            return;
        }
        // Posting runs the result handling on the handler's thread rather than on the callback's
        // thread.
        activity.handler.post(new OrderConfirmRunnable(this));
    }
}
