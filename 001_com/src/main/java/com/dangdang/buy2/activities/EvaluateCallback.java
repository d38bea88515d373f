/*
 * Handles the reply to submitting a delivery-person comment: on success it posts
 * EvaluateRefreshRunnable to the main looper of the host's activity so the refresh runs on the UI
 * thread, and on failure it toasts the response's error message.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryPersonEvaluateActivity.CommentSubmitter host;
    final OrderCommentRequest response;

    EvaluateCallback(DeliveryPersonEvaluateActivity.CommentSubmitter host, OrderCommentRequest response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // A new Handler bound to getMainLooper is made for each success, and the runnable
            // keeps this callback to reach the activity through host.
            new Handler(this.host.activity.getMainLooper()).post(new EvaluateRefreshRunnable(this));
        } else {
            ToastManager.getInstance(this.host.activity).show(this.response.getErrorMsg());
        }
    }
}
