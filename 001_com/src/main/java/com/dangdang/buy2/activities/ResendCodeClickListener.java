package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Sends the SMS code of the get-password dialog again.
 */
public final class ResendCodeClickListener implements View.OnClickListener {
    final ActivationCouponActivity activity;

    ResendCodeClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sendSmsCode();
    }
}
