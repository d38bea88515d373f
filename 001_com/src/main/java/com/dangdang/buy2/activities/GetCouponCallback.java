/*
 * Handles the reply to a coupon claim for GetCouponActivity. It stores the result and its
 * showPhoneNum as couponCode, then branches. A missing result finishes the screen with result code
 * 170. A passing response, or error code 500, 600 or 200, toasts the message and hands the result
 * to handleGetGiftResult. Code 10001 opens login and finishes, and 403 asks the presenter for an
 * SMS dialog. Any other code toasts and finishes, except on the "magic_product" page, where only
 * 402 and 407 finish.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final GetCouponActivity activity;
    final CouponRequest2 couponResult;

    GetCouponCallback(GetCouponActivity activity, CouponRequest2 couponResult) {
        this.activity = activity;
        this.couponResult = couponResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no updates.
        if (!this.activity.isFinishing()) {
            this.activity.getGift = this.couponResult.getCouponResult();
            this.activity.couponCode = this.activity.getGift != null ? this.activity.getGift.showPhoneNum : "";
            // A null result ends the screen with the custom result code 170, so the caller can
            // tell that nothing was returned.
            if (this.activity.getGift == null) {
                this.activity.setResult(170);
                this.activity.finish();
            } else if (this.couponResult.checkResponse()) {
                this.activity.showCouponToast(this.couponResult.getErrorMsg());
                this.activity.handleGetGiftResult(this.activity.getGift);
            } else {
                // The error code is read from the returned gift, not from the request object.
                int errorCode = this.activity.getGift.errorCode;
                if (errorCode == 10001) {
                    // not signed in: the login page, as onCreate opens it
                    UrlDispatcher.getInstance().resolveAction(this.activity, "login://").execute();
                    this.activity.finish();
                } else if (errorCode == 403) {
                    // Without a presenter, nothing is shown and the screen stays open.
                    if (this.activity.presenter != null) {
                        this.activity.presenter.showSmsDialog(this.activity.couponCode);
                    }
                } else if (errorCode == 500) {
                    this.activity.showCouponToast(this.couponResult.getErrorMsg());
                    this.activity.handleGetGiftResult(this.activity.getGift);
                } else if (errorCode == 600) {
                    this.activity.showCouponToast(this.couponResult.getErrorMsg());
                    this.activity.handleGetGiftResult(this.activity.getGift);
                } else if (errorCode == 200) {
                    this.activity.showCouponToast(this.couponResult.getErrorMsg());
                    this.activity.handleGetGiftResult(this.activity.getGift);
                } else {
                    this.activity.showCouponToast(this.couponResult.getErrorMsg());
                    // Checking for empty first keeps equals from being called on a null pageFrom.
                    if (!TextUtils.isEmpty(this.activity.pageFrom) && this.activity.pageFrom.equals("magic_product")) {
                        // On the magic_product page, code 402 or 407 finishes the screen, and any
                        // other code, such as 405, goes to handleGetGiftResult.
                        if (errorCode != 402 && errorCode != 407) {
                            this.activity.handleGetGiftResult(this.activity.getGift);
                        } else {
                            this.activity.finish();
                        }
                    } else {
                        this.activity.finish();
                    }
                }
            }

        }
    }
}
