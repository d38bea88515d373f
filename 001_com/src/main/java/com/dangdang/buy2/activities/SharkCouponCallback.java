/*
 * Callback for a BindCouponRequest made by ActivitySharkItOff. It keeps the request so the posted
 * SharkCouponRunnable can read its result, and it hands that work to the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BindCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkCouponCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivitySharkItOff activity;
    final BindCouponRequest response;

    SharkCouponCallback(ActivitySharkItOff activitySharkItOff, BindCouponRequest bindCouponRequest) {
        this.activity = activitySharkItOff;
        this.response = bindCouponRequest;
    }

    @Override
    public final void callBack() {
        // With a null handler nothing is posted, so neither the toast nor the progress-dialog
        // dismissal happens.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2092, new Class[0], Void.TYPE).isSupported && this.activity.handler != null) {
            this.activity.handler.post(new SharkCouponRunnable(this));
        }
    }
}
