/*
 * Receives the reply of the deliveryman comment request for DeliveryPersonEvaluateActivity and
 * moves its handling onto the UI thread by passing EvaluateUpdateRunnable to runOnUiThread; the
 * runnable reads the response through this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryPersonEvaluateActivity activity;
    final DeliverymanCommentRequest response;

    EvaluateResponseCallback(DeliveryPersonEvaluateActivity activity, DeliverymanCommentRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is checked here: response status and deliveryman data are all left to the
        // runnable.
        this.activity.runOnUiThread(new EvaluateUpdateRunnable(this));
    }
}
