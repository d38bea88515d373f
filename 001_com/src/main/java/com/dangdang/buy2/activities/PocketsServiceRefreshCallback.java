/*
 * When the unread-count request completes, posts a PocketsServiceRefreshRunnable to
 * PocketsServiceActivity's handler. Clearing the loading flag and marking unread items therefore
 * happen on that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PocketsServiceActivity activity;

    PocketsServiceRefreshCallback(PocketsServiceActivity pocketsServiceActivity) {
        this.activity = pocketsServiceActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5956, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.post(new PocketsServiceRefreshRunnable(this));
        }
    }
}
