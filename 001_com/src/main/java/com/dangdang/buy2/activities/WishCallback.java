/*
 * Request callback for the wish list load. Unless the activity is finishing, it posts
 * WishErrorRunnable to the activity's handler, so the result is applied on that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the result of the wish list request on the activity's handler.
 */
public final class WishCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    WishCallback(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no UI update; a null handler also drops the result.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.handler != null) {
            activity.handler.post(new WishErrorRunnable(this));
        }
    }

    final WishActivity activity;
}
