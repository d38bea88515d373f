/*
 * Gives the wait-payment screen a dialog button listener whose onClick does nothing, so pressing
 * that button triggers no action from this code.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/* package */final class EmptyDialogListener implements DialogInterface.OnClickListener {
    final WaitPaymentActivity activity;

    /* package */EmptyDialogListener(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
