package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * The take-off button of the unpaid-order dialog: takes the order it was opened for off the list.
 */
/* package */final class TakeOffConfirmListener implements DialogInterface.OnClickListener {
    final WaitPaymentActivity activity;
    final String orderId;

    /* package */TakeOffConfirmListener(final WaitPaymentActivity activity, final String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WaitPaymentActivity.takeOffOrder(activity, orderId);
    }
}
