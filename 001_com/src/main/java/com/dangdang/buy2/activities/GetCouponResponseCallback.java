/*
 * Handles a GetGiftRequest reply with no dialog involved. It stores the gift, and the gift's
 * showPhoneNum as couponCode, on the activity, then picks one outcome. A null gift finishes the
 * activity. A passing response, or code 200, 500 or 600, shows the message and starts the handler
 * with the gift. Code 403 opens phone verification with couponCode, 10001 calls showSettingLogin,
 * and any other code shows the message and finishes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;

    GetCouponResponseCallback(GetCouponActivity activity, GetGiftRequest getGiftRequest) {
        this.activity = activity;
        response = getGiftRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3334,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.couponGift = response.getGift();
            // couponCode falls back to an empty string when there is no gift, so the previous code
            // is never left in place.
            activity.couponCode = activity.couponGift != null ? activity.couponGift.showPhoneNum : "";
            // The null check comes before checkResponse so that the switch below can read
            // couponGift.errorCode safely.
            if (activity.couponGift == null) {
                activity.finish();
            } else if (response.checkResponse()) {
                activity.showToast(response.getErrorMsg());
                activity.startHandler(activity.couponGift);
            } else {
                switch (activity.couponGift.errorCode) {
                    case 200:
                        activity.showToast(response.getErrorMsg());
                        activity.startHandler(activity.couponGift);
                        return;
                    case 403:
                        // With no couponHelper, a 403 does nothing at all, and the activity stays
                        // open without a message.
                        if (activity.couponHelper != null) {
                            activity.couponHelper.showPhoneVerifyDialog(activity.couponCode);
                            return;
                        }
                        return;
                    case 500:
                        activity.showToast(response.getErrorMsg());
                        activity.startHandler(activity.couponGift);
                        return;
                    case 600:
                        activity.showToast(response.getErrorMsg());
                        activity.startHandler(activity.couponGift);
                        return;
                    // 10001 neither shows a message nor finishes the activity. It only calls
                    // showSettingLogin.
                    case 10001:
                        activity.showSettingLogin();
                        return;
                    default:
                        activity.showToast(response.getErrorMsg());
                        activity.finish();
                        return;
                }
            }
        }
    }
}
