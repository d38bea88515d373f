/*
 * Its only job is to call ActivationCouponActivity.refreshImageCode on a click, so a new image
 * code is fetched.
 */
package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Refreshes the image code of the get-password dialog.
 */
public final class DialogCodeImageClickListener implements View.OnClickListener {
    final ActivationCouponActivity activity;

    DialogCodeImageClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.refreshImageCode();
    }
}
