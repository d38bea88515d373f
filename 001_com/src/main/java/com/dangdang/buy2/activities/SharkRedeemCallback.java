/*
 * Callback for a ShakeDrawRequest. It keeps the request and, when the activity's handler is
 * non-null, posts SharkRedeemRunnable to that handler to show the draw result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShakeDrawRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkRedeemCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivitySharkItOff activity;
    final ShakeDrawRequest response;

    SharkRedeemCallback(ActivitySharkItOff activitySharkItOff, ShakeDrawRequest shakeDrawRequest) {
        this.activity = activitySharkItOff;
        this.response = shakeDrawRequest;
    }

    @Override
    public final void callBack() {
        // With a null handler nothing is posted, so no result and no follow-up messages appear.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2089, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.post(new SharkRedeemRunnable(this));
        }
    }
}
