/*
 * Handles the reply of a GiftMoneyPwdRequest for ActivationCouponActivity. When the request
 * finishes, the complete button is enabled again. On success the password field is filled with the
 * returned data and the dialog is dismissed; on failure the request's error message is shown as a
 * toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftMoneyPwdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponCallback3 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;
    final GiftMoneyPwdRequest request;

    ActivationCouponCallback3(ActivationCouponActivity activationCouponActivity, GiftMoneyPwdRequest giftMoneyPwdRequest) {
        this.activity = activationCouponActivity;
        this.request = giftMoneyPwdRequest;
    }

    @Override
    public final void callBack() {
        // The body runs only when PatchProxy does not report the call as handled and the activity
        // is still alive, so a reply that arrives after the screen is gone touches none of its
        // views.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1797, new Class[0], Void.TYPE).isSupported && this.activity.isActivityAlive()) {
            // The button is enabled again before the outcome check, so it is usable after a
            // failure as well as after a success.
            this.activity.completeButton.setEnabled(true);
            this.activity.completeButton.setBackgroundResource(R.drawable.activation_coupon_btn_enable);
            if (this.request.checkResponse()) {
                this.activity.pwdEditText.setText(this.request.getData());
                this.activity.dialog.dismiss();
                return;
            }
            ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
        }
    }
}
