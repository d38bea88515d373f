/*
 * Request callback for SearchActivity that posts a DismissLoadingRunnable to the activity's
 * handler, so closing the dialog and the follow-up message run through that handler rather than
 * inside this callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler Post Action
 */
public final class HandlerPostCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final SearchActivity activity;

    HandlerPostCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5221,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no handler, nothing is posted and this callback leaves the loading dialog open.
        if (activity.handler != null) {
            activity.handler.post(new DismissLoadingRunnable(this));
        }
    }
}
