/*
 * Callback for a ShakeConfigRequest. It keeps the request and, when the activity's handler is
 * non-null, posts SharkLoadRunnable to that handler to apply the loaded config.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShakeConfigRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivitySharkItOff activity;
    final ShakeConfigRequest response;

    SharkLoadCallback(ActivitySharkItOff activitySharkItOff, ShakeConfigRequest shakeConfigRequest) {
        this.activity = activitySharkItOff;
        this.response = shakeConfigRequest;
    }

    @Override
    public final void callBack() {
        // A null handler drops the result, so the progress dialog is not dismissed from here.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2087, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.post(new SharkLoadRunnable(this));
        }
    }
}
