/*
 * Handles the reply to a coupon request sent from a dialog and routes it by the result's
 * errorCode. A passing response, and codes 200, 500 and 600, close the dialog and hand the result
 * to handleGetGiftResult. Codes 402 and 407 fetch a new captcha through CaptchaImageCallback,
 * which draws into the views array held here. Code 403 switches to the SMS dialog. The result is
 * shared through the activity's getGift field, which CaptchaImageCallback later overwrites.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponErrorCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GetCouponActivity activity;
    final CouponRequest2 request;
    final Dialog dialog;
    final ImageView[] views;

    CouponErrorCallback(GetCouponActivity activity, CouponRequest2 request, Dialog dialog, ImageView[] views) {
        this.activity = activity;
        this.request = request;
        this.dialog = dialog;
        this.views = views;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4447, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                // The result is stored before any check, so getGift becomes null when the response
                // carries none, and then nothing else happens.
                this.activity.getGift = this.request.getResult();
                if (this.activity.getGift != null) {
                    // A passing response skips the switch whatever its errorCode is: toast, close
                    // the dialog, then handleGetGiftResult.
                    if (this.request.checkResponse()) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        this.dialog.dismiss();
                        this.activity.handleGetGiftResult(this.activity.getGift);
                        return;
                    }
                    // dialog is used without a null check on every branch, so it must be non-null
                    // when this callback runs.
                    switch (this.activity.getGift.errorCode) {
                        // Code 200 takes the same steps as success, but the dialog is dismissed
                        // before the toast.
                        case 200:
                            this.dialog.dismiss();
                            this.activity.showCouponToast(this.request.getErrorMsg());
                            this.activity.handleGetGiftResult(this.activity.getGift);
                            return;
                        case 402:
                        case 407:
                            // Request a new captcha image and show it in the existing dialog
                            this.activity.showCouponToast(this.request.getErrorMsg());
                            // The new request copies the activity's coupon, source and activity
                            // parameters and passes 1 as the third argument. The dialog stays open
                            // so the new tiles appear in it.
                            CouponRequest2 newRequest = new CouponRequest2(this.activity.context, this.activity.couponSerialNum, 1, this.activity.loadKey);
                            newRequest.setShowLoading(false);
                            newRequest.setCombinationType(this.activity.combinationType);
                            newRequest.setSourceType(this.activity.sourceType);
                            newRequest.setPurchaseCoupon(this.activity.isPurchaseCoupon);
                            newRequest.setSourcePageId(this.activity.sourcePageId);
                            this.activity.applyActivityParams(newRequest);
                            newRequest.asyncJsonRequest(new CaptchaImageCallback(this, newRequest));
                            return;
                        // Code 403 closes this dialog and opens the SMS dialog for couponCode if a
                        // presenter exists; no toast is shown.
                        case 403:
                            this.dialog.dismiss();
                            if (this.activity.presenter != null) {
                                this.activity.presenter.showSmsDialog(this.activity.couponCode);
                                return;
                            }
                            return;
                        // Codes 500 and 600 are handled exactly like 200.
                        case 500:
                            this.dialog.dismiss();
                            this.activity.showCouponToast(this.request.getErrorMsg());
                            this.activity.handleGetGiftResult(this.activity.getGift);
                            return;
                        case 600:
                            this.dialog.dismiss();
                            this.activity.showCouponToast(this.request.getErrorMsg());
                            this.activity.handleGetGiftResult(this.activity.getGift);
                            return;
                        default:
                            // Any other code cancels the dialog. Only when pageFrom equals
                            // "magic_product" is the result also passed to handleGetGiftResult,
                            // and then the toast comes after the cancel.
                            if (TextUtils.isEmpty(this.activity.pageFrom) || !this.activity.pageFrom.equals("magic_product")) {
                                this.activity.showCouponToast(this.request.getErrorMsg());
                                this.dialog.cancel();
                                return;
                            }
                            this.dialog.cancel();
                            this.activity.showCouponToast(this.request.getErrorMsg());
                            this.activity.handleGetGiftResult(this.activity.getGift);
                            return;
                    }
                }
            }
        }
    }
}
