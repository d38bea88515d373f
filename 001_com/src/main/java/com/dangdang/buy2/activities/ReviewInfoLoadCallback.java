/*
 * Review list request callback that hands all response handling to ReviewInfoLoadRunnable on the
 * activity's main looper. UI work therefore happens on the main thread, whatever thread calls
 * back.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoLoadCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityReviewInfo activity;

    ReviewInfoLoadCallback(ActivityReviewInfo activity1) {
        activity = activity1;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3162,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Handler is made for each call. Posting only queues the runnable, so this method
        // returns before the list changes.
        new Handler(activity.getMainLooper()).post(new ReviewInfoLoadRunnable(this));
    }
}
