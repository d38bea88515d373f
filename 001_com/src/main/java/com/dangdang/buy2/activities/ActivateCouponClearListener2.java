/*
 * Clicking empties the activation screen's password field, reached through the activity reference
 * kept at construction; nothing else changes.
 */
package com.dangdang.buy2.activities;

import android.view.View;

/** Clears the password field. */
final class ActivateCouponClearListener2 implements View.OnClickListener {
    final ActivateCouponActivity activity;

    ActivateCouponClearListener2(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pwdEdit.setText("");
    }
}
