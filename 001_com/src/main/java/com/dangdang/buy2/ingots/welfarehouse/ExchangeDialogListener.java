/*
 * Dialog button handler that dismisses ActivityWelfareExchange's tipDialog directly, ignoring
 * which button was pressed.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

final class ExchangeDialogListener implements DialogInterface.OnClickListener {
    final ActivityWelfareExchange activity;

    ExchangeDialogListener(ActivityWelfareExchange activityWelfareExchange) {
        this.activity = activityWelfareExchange;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.tipDialog.dismiss();
    }
}
