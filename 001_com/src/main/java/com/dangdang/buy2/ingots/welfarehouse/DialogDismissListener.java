/*
 * Dialog button handler that dismisses notEnoughDialog without a null check, so it may only be
 * attached once that dialog exists.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final ActivityProductOfLiQuan activity;

    DialogDismissListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.notEnoughDialog.dismiss();
    }
}
