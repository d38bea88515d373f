/*
 * Callback for the wish-list API request: when the request completes, it posts WishErrorTask to
 * the activity's handler, which checks the response and then either renders the list or shows an
 * error.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishCallbackImpl implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirectTarget;
    final WishActivity activity;

    WishCallbackImpl(WishActivity wishActivity) {
        this.activity = wishActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is posted if the activity is finishing or its handler is null, so no UI work is
        // queued for a closing screen.
        if (!this.activity.isFinishing() && this.activity.handler != null) {
            this.activity.handler.post(new WishErrorTask(this));
        }
    }
}
