/*
 * Callback that, once the coupon activation request finishes, passes that request's couponLinks to
 * the activity's showOtherCouponLinks.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ActivateCouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCardCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCardActivity activity;
    final ActivateCouponRequest2 response;

    ActivationCardCallback(ActivationCardActivity activationCardActivity, ActivateCouponRequest2 exchangeRequest) {
        this.activity = activationCardActivity;
        this.response = exchangeRequest;
    }

    @Override
    public void callBack() {
        // When PatchProxy reports isSupported, a hot patch has already run in place of this body,
        // so the original code is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2882, new Class[0], Void.TYPE).isSupported) {
            this.activity.showOtherCouponLinks(this.response.couponLinks);
        }
    }
}
