/*
 * Handles a GetGiftRequest reply that should carry a captcha. A passing response stores the gift,
 * and its showPhoneNum as couponCode, then shows couponHelper's captcha dialog with the gift's
 * vCode. A failing response shows the error message and finishes the activity.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponVerifyCodeCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;

    GetCouponVerifyCodeCallback(GetCouponActivity activity, GetGiftRequest getGiftRequest) {
        this.activity = activity;
        response = getGiftRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3335,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!activity.isFinishing()) {
            if (response.checkResponse()) {
                activity.couponGift = response.getGift();
                activity.couponCode = activity.couponGift != null ? activity.couponGift.showPhoneNum : "";
                // A missing gift or an empty vCode finishes the activity without any message,
                // since there is no captcha to show.
                if (activity.couponGift == null || TextUtils.isEmpty(activity.couponGift.vCode)) {
                    activity.finish();
                } else if (activity.couponHelper != null) {
                    activity.couponHelper.showCaptchaDialog(activity.couponGift.vCode);
                }
            } else {
                activity.showToast(response.getErrorMsg());
                activity.finish();
            }
        }
    }
}
