/*
 * Clicking empties the activation screen's coupon number field, reached through the activity
 * reference kept at construction; nothing else changes.
 */
package com.dangdang.buy2.activities;

import android.view.View;

/** Clears the coupon number field. */
final class ActivateCouponClearListener implements View.OnClickListener {
    final ActivateCouponActivity activity;

    ActivateCouponClearListener(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.numberEdit.setText("");
    }
}
