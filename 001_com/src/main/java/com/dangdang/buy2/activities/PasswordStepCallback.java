package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.VirtualCouponRequest;

/**
 * Receives the image code of the get-password dialog (step "1" with no code): shows the image and
 * the dialog's input step.
 */
public final class PasswordStepCallback implements ApiRequest.RequestCallback2 {
    final ActivationCouponActivity activity;
    final VirtualCouponRequest request;

    PasswordStepCallback(ActivationCouponActivity activity, VirtualCouponRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (this.activity.isActivityAlive() && this.request.checkResponse()) {
            this.activity.dialogCodeImageUrl = this.request.responseVcode;
            this.activity.loadDialogCodeImage();
            this.activity.showStep(1);
        }
    }
}
