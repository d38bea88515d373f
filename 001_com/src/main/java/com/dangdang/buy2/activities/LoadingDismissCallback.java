/*
 * Request callback for SearchActivity that moves its work onto the activity's handler. On
 * completion it posts a LoadingDismissRunnable, which closes the loading dialog and checks the
 * hot-word response there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingDismissCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    LoadingDismissCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no handler set, nothing is posted and the loading dialog stays as it is.
        if (this.activity.handler != null) {
            this.activity.handler.post(new LoadingDismissRunnable(this));
        }
    }
}
