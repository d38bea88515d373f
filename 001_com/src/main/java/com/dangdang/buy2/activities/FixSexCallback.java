/*
 * Callback for a gender change request that does not touch the UI itself but posts a
 * FixSexRunnable to FixSexActivity's handler, which checks the result and closes the screen.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ProfileChangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FixSexCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FixSexActivity activity;
    final ProfileChangeRequest sexResult;

    FixSexCallback(FixSexActivity activity, ProfileChangeRequest sexResult) {
        this.activity = activity;
        this.sexResult = sexResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The runnable is handed this callback, so it reaches the activity and sexResult through
        // these fields when it runs on the handler's thread.
        this.activity.handler.post(new FixSexRunnable(this));
    }
}
