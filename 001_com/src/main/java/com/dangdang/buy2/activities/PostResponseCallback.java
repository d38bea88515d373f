/*
 * Callback for a confirm-receipt request that moves result handling onto the activity's handler by
 * posting a ConfirmSuccessRunnable. That runnable reads this object's request, activity and
 * showSuccess fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ConfirmReceiptRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final ConfirmReceiptRequest request;
    final boolean showSuccess;

    PostResponseCallback(OrderDetailActivity activity, ConfirmReceiptRequest request, boolean showSuccess) {
        this.activity = activity;
        this.request = request;
        this.showSuccess = showSuccess;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5566, new Class[0], void.class).isSupported) {
            return;
        }
        // With no handler there is no result handling at all: the toast and the follow-up steps
        // are skipped.
        if (activity.handler == null) {
            return;
        }
        activity.handler.post(new ConfirmSuccessRunnable(this));
    }
}
