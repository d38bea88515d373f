/*
 * Request callback for the review submission. It does no work of its own and only posts message
 * 100 to the activity's handler, so ReviewSubmitHandler reads the response on that handler's
 * looper thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewSubmitCallback2 implements RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ReviewSubmitCallback2(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3301, new Class[0], Void.TYPE).isSupported) {
            this.reviewActivity.handler.sendEmptyMessage(100);
        }
    }
}
