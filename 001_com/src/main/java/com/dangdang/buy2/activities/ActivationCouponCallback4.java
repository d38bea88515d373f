/*
 * Handles the reply to a coupon activation request for ActivationCouponActivity. When
 * ActivationCouponActivity.access$17100 returns true, it enables the activate button and then
 * either shows the result text and closes the activation dialog, or toasts the error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ActivationCouponRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponCallback4 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final ActivationCouponActivity activity;
    final ActivationCouponRequest couponResult;

    ActivationCouponCallback4(ActivationCouponActivity activity, ActivationCouponRequest couponResult) {
        this.activity = activity;
        this.couponResult = couponResult;
    }

    @Override
    public final void callBack() {
        // If a Robust patch redirect handles this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 2915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When access$17100 returns false, every UI update below is skipped and the button keeps
        // its current state.
        if (ActivationCouponActivity.access$17100(this.activity)) {
            // The button is enabled on success and on failure alike, so the user can try again
            // after an error.
            this.activity.activateButton.setEnabled(true);
            this.activity.activateButton.setBackgroundResource(R.drawable.activation_coupon_btn_enable);
            // A passing response replaces the coupon text and closes the dialog; a failing one
            // leaves the dialog open and only toasts.
            if (this.couponResult.checkResponse()) {
                this.activity.couponTextView.setText(this.couponResult.getResultText());
                this.activity.activationDialog.dismiss();
            } else {
                ToastManager.with(this.activity.mContext).show(this.couponResult.getErrorMsg());
            }
        }

    }
}
