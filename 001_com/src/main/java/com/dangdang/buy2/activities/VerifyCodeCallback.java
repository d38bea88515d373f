/*
 * Handles the reply after the user submits a code in a dialog, keeping the result in the
 * activity's getGift. A passing response, or code 200, 500 or 600, shows the message, closes the
 * dialog and ends the activity through finishWithResult with the result's error code. Code 403
 * sends a follow-up request whose reply BindPhoneRetryCallback handles. Code 404 clears the input
 * so the user can try again. Any other code closes the dialog without finishing.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.widget.EditText;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifyCodeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GetCouponActivity activity;
    final CouponRequest2 request;
    final Dialog dialog;
    final EditText input;

    VerifyCodeCallback(GetCouponActivity activity, CouponRequest2 request, Dialog dialog, EditText input) {
        this.activity = activity;
        this.request = request;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4450, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                // The result is stored before any check; a null result ends handling without a
                // message.
                this.activity.getGift = this.request.getResult();
                if (this.activity.getGift != null) {
                    if (this.request.checkResponse()) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.dialog != null) {
                            this.dialog.dismiss();
                        }
                        // The result's own errorCode is handed on even for a passing response.
                        this.activity.finishWithResult(this.activity.getGift.errorCode);
                        return;
                    }
                    if (this.activity.getGift.errorCode == 403) {
                        // The new request copies the activity's coupon, source and activity
                        // parameters and passes 3 as the third argument. The dialog stays open
                        // here, and BindPhoneRetryCallback later decides whether to dismiss it.
                        CouponRequest2 bindPhoneRequest = new CouponRequest2(this.activity.context, this.activity.couponSerialNum, 3, this.activity.loadKey);
                        bindPhoneRequest.setCombinationType(this.activity.combinationType);
                        bindPhoneRequest.setSourceType(this.activity.sourceType);
                        bindPhoneRequest.setPurchaseCoupon(this.activity.isPurchaseCoupon);
                        bindPhoneRequest.setSourcePageId(this.activity.sourcePageId);
                        this.activity.applyActivityParams(bindPhoneRequest);
                        bindPhoneRequest.asyncJsonRequest(new BindPhoneRetryCallback(this));
                    } else if (this.activity.getGift.errorCode == 500) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.dialog != null) {
                            this.dialog.dismiss();
                        }
                        this.activity.finishWithResult(this.activity.getGift.errorCode);
                    } else if (this.activity.getGift.errorCode == 600) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.dialog != null) {
                            this.dialog.dismiss();
                        }
                        this.activity.finishWithResult(this.activity.getGift.errorCode);
                    } else if (this.activity.getGift.errorCode == 200) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.dialog != null) {
                            this.dialog.dismiss();
                        }
                        this.activity.finishWithResult(this.activity.getGift.errorCode);
                    } else if (this.activity.getGift.errorCode == 404) {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.input != null) {
                            this.input.setText("");
                        }
                    } else {
                        this.activity.showCouponToast(this.request.getErrorMsg());
                        if (this.dialog != null) {
                            this.dialog.dismiss();
                        }
                    }
                }
            }
        }
    }
}
