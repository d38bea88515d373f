/*
 * Dialog button listener with an empty onClick, so its button runs no code here, and it has no
 * patch check.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    NoOpDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
