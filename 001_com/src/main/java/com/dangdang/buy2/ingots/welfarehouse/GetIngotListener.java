package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

/**
 * The too-few-ingots dialog's "get ingots" button: opens the task list, where ingots are earned.
 */
final class GetIngotListener implements DialogInterface.OnClickListener {
    final ActivityProductOfLiQuan activity;

    GetIngotListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.gotoMyTask();
    }
}
