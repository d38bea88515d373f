/*
 * Request callback that sends message 101 to the activity handler, where WishHandler checks
 * requestTask and refreshes the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Notifies the wish handler that a modify request has finished.
 */
public final class WishFailureCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    WishFailureCallback(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // handler is used without a null check, so it has to be set before this callback runs.
        activity.handler.sendEmptyMessage(101);
    }

    final WishActivity activity;
}
