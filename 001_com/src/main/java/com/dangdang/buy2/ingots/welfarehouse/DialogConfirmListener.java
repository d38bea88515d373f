/*
 * Dialog button handler that ignores which dialog and button fired it and calls loadTaskList on
 * ActivityProductOfLiQuan.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ActivityProductOfLiQuan activity;

    DialogConfirmListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadTaskList();
    }
}
