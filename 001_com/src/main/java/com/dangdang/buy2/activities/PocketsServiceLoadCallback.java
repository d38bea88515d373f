/*
 * When the pocket-list request completes, posts a PocketsServiceLoadRunnable to
 * PocketsServiceActivity's handler. The list is therefore shown from that handler's thread and not
 * from the request callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PocketsServiceActivity activity;

    PocketsServiceLoadCallback(PocketsServiceActivity pocketsServiceActivity) {
        this.activity = pocketsServiceActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5954, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.post(new PocketsServiceLoadRunnable(this));
        }
    }
}
