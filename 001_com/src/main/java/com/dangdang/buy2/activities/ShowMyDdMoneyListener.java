package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.DialogInterface;

/** Goes back to the balance page that opened activation, which reloads on RESULT_OK. */
final class ShowMyDdMoneyListener implements DialogInterface.OnClickListener {
    final ActivateCouponActivity activity;

    ShowMyDdMoneyListener(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
