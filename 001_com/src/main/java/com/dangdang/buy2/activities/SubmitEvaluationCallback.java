/*
 * Handles the reply to an OrderExpressCommentRequest sent by the evaluation screen's submit
 * listener. A valid response posts a SubmitEvaluationRunnable to the main looper. A failed one
 * shows the request's error message as a toast at once, on the thread this callback runs on.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderExpressCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提交配送评价的回调。
 */
public final class SubmitEvaluationCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryPersonEvaluateActivity.SubmitClickListener listener;
    final OrderExpressCommentRequest request;

    SubmitEvaluationCallback(DeliveryPersonEvaluateActivity.SubmitClickListener listener,
            OrderExpressCommentRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3164, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (request.checkResponse()) {
            // A new Handler bound to getMainLooper() runs the runnable on the main thread,
            // whatever thread delivered this callback.
            new Handler(listener.activity.getMainLooper()).post(new SubmitEvaluationRunnable(this));
        } else {
            ToastManager.getInstance(listener.activity).showText(request.getErrorMsg());
        }
    }
}
