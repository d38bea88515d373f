package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * Does nothing, so a click only gets the dialog's own button handling.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final OrderDetailNewlyActivity activity;

    EmptyDialogClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
