/*
 * Dialog button handler that dismisses ActivityProductOfLiQuan's exchangeDialog, but only when
 * that dialog exists and is showing, so a repeated tap does nothing.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final ActivityProductOfLiQuan activity;

    DialogCancelListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.activity.exchangeDialog != null && this.activity.exchangeDialog.isShowing()) {
            this.activity.exchangeDialog.dismiss();
        }
    }
}
