/*
 * Updates the activity's captcha state from a GetGiftRequest reply. It reads and writes the
 * activity's couponGift and uses couponHelper to redraw, doing nothing once the activity is
 * finishing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponRefreshCodeCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;

    GetCouponRefreshCodeCallback(GetCouponActivity activity, GetGiftRequest getGiftRequest) {
        this.activity = activity;
        response = getGiftRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3336,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a passing response with a gift replaces couponGift and refreshes the captcha with its vCode. A
        // failure changes nothing and shows no message.
        if (!activity.isFinishing()) {
            if (response.checkResponse() && response.getGift() != null) {
                activity.couponGift = response.getGift();
                // With no couponHelper, the new gift is still stored but no captcha is redrawn.
                if (activity.couponHelper != null) {
                    activity.couponHelper.refreshCaptcha(activity.couponGift.vCode);
                }
            }
        }
    }
}
