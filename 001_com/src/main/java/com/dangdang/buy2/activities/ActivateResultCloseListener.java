package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the result dialog; after a success the screen closes too, so the one that opened it reloads. */
final class ActivateResultCloseListener implements DialogInterface.OnClickListener {
    final ActivateCouponActivity activity;
    final boolean success;

    ActivateResultCloseListener(ActivateCouponActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
