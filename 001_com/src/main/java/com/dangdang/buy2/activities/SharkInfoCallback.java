/*
 * Receives the completed SharkInfoRequest and posts a SharkInfoRunnable to the activity's handler,
 * which applies the result. If the handler is null, nothing is posted, so the result is dropped
 * and none of the follow-up messages are queued.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SharkInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkInfoCallback implements ApiRequest2.RequestCallback {
    SharkInfoCallback(ActivitySharkItOff sharkItOff, SharkInfoRequest response) {
        this.sharkItOff = sharkItOff;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3214, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.sharkItOff.handler != null) {
            this.sharkItOff.handler.post(new SharkInfoRunnable(this));
        }

    }

    final ActivitySharkItOff sharkItOff;
    final SharkInfoRequest response;
    public static ChangeQuickRedirect patchRedirect;
}
