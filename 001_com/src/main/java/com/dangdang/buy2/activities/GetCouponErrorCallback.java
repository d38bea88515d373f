/*
 * Handles a GetGiftRequest reply while a dialog is showing, first storing the returned gift on the
 * activity. A passing response, or error code 200, 500 or 600, dismisses the dialog, shows the
 * message and starts the activity's handler with the gift. Codes 402 and 407 keep the dialog and
 * send a fresh type-1 request, whose reply GetCouponCaptchaImageCallback uses to refill
 * imageViews. Code 403 dismisses the dialog and opens phone verification, and any other code shows
 * the message and cancels the dialog.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.widget.ImageView;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponErrorCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;
    final Dialog dialog;
    /**
     * This array is passed on through this object and filled with four captcha tiles by
     * GetCouponCaptchaImageCallback.
     */
    final ImageView[] imageViews;

    GetCouponErrorCallback(GetCouponActivity activity, GetGiftRequest response, Dialog dialog, ImageView[] imageViewArr) {
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
        this.imageViews = imageViewArr;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3337,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!activity.isFinishing()) {
            // couponGift is overwritten even with null. A null gift ends handling with no message
            // and the dialog still open.
            activity.couponGift = response.getGift();
            if (activity.couponGift != null) {
                // checkResponse is tested before errorCode, so a passing response never reaches
                // the switch.
                if (response.checkResponse()) {
                    activity.showToast(response.getErrorMsg());
                    dialog.dismiss();
                    activity.startHandler(activity.couponGift);
                } else {
                    switch (activity.couponGift.errorCode) {
                        case 200:
                            dialog.dismiss();
                            activity.showToast(response.getErrorMsg());
                            activity.startHandler(activity.couponGift);
                            return;
                        // 402 and 407 share one branch, which leaves the dialog open so its image
                        // views can be refilled.
                        case 402:
                        case 407:
                            activity.showToast(response.getErrorMsg());
                            // The new request copies the serial number, combination type, source,
                            // purchase-coupon flag and source page id from the activity, and its
                            // loading indicator is turned off.
                            GetGiftRequest getGiftRequest = new GetGiftRequest(activity.context, activity.couponSerialNum, 1);
                            getGiftRequest.setShowLoading(false);
                            getGiftRequest.setCombinationType(activity.couponCombinationType);
                            getGiftRequest.setSource(activity.couponSource);
                            getGiftRequest.setOrderPurchaseCoupon(activity.purchaseCoupon);
                            getGiftRequest.setSourceId(activity.h5SourcePageId);
                            // Passing this callback as owner lets the captcha callback reach both
                            // the activity and imageViews.
                            getGiftRequest.asyncJsonRequest(new GetCouponCaptchaImageCallback(this, getGiftRequest));
                            return;
                        case 403:
                            dialog.dismiss();
                            // When couponHelper is null, a 403 only dismisses the dialog.
                            if (activity.couponHelper != null) {
                                activity.couponHelper.showPhoneVerifyDialog(activity.couponCode);
                                return;
                            }
                            return;
                        case 500:
                            dialog.dismiss();
                            activity.showToast(response.getErrorMsg());
                            activity.startHandler(activity.couponGift);
                            return;
                        case 600:
                            dialog.dismiss();
                            activity.showToast(response.getErrorMsg());
                            activity.startHandler(activity.couponGift);
                            return;
                        default:
                            activity.showToast(response.getErrorMsg());
                            // cancel() is used here rather than dismiss(), so any cancel listener
                            // set on the dialog also fires.
                            dialog.cancel();
                            return;
                    }
                }
            }
        }
    }
}
