/*
 * Dialog button listener whose onClick has an empty body, so pressing its button runs no code of
 * its own.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class IgnoreDialogListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    IgnoreDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              final int position) {
    }
}
