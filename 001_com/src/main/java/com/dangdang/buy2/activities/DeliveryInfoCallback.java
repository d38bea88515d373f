/*
 * Callback for a DeliverymanCommentRequest on the delivery person evaluation screen. It does no
 * work itself but hands off to a DeliverymanInfoRunnable, which reads activity and request from
 * this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryPersonEvaluateActivity activity;

    final DeliverymanCommentRequest request;

    DeliveryInfoCallback(DeliveryPersonEvaluateActivity activity,
            DeliverymanCommentRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3160, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // runOnUiThread runs the task at once on the UI thread, or queues it there from any other
        // thread.
        activity.runOnUiThread(new DeliverymanInfoRunnable(this));
    }
}
