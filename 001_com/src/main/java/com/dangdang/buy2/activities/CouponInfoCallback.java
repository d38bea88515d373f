/*
 * Handles the callback of a VirtualCouponRequest made by an ActivationCouponActivity. When the
 * callback arrives and every check passes, it copies the response's couponInfo onto the activity
 * and then calls the activity's access$18300.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;
    final VirtualCouponRequest response;

    CouponInfoCallback(ActivationCouponActivity activity, VirtualCouponRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The body runs only when three things hold: PatchProxy does not report the call as
        // handled, access$17100 returns true for the activity, and checkResponse succeeds. If any
        // of them fails, couponInfo keeps its old value and access$18300 is not called.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2933, new Class[0], Void.TYPE).isSupported && ActivationCouponActivity.access$17100(this.activity) && this.response.checkResponse()) {
            this.activity.couponInfo = this.response.couponInfo;
            ActivationCouponActivity.access$18300(this.activity);
        }
    }
}
