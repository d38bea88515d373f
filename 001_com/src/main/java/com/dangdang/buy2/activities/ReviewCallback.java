/*
 * Request callback for the review list that only sends a handler message with what 101, the code
 * ReviewHandler acts on to process the loader's response.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.PatchProxy;

public final class ReviewCallback implements RequestCallback2 {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyReviewActivity activity;

    ReviewCallback(MyReviewActivity paramMyReviewActivity) {
        this.activity = paramMyReviewActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.handler.sendEmptyMessage(101);
    }
}
