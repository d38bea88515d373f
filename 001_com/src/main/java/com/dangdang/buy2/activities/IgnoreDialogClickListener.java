/*
 * Dialog button listener whose onClick body is empty, so pressing its button runs no code of its
 * own beyond what the dialog itself does.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class IgnoreDialogClickListener implements DialogInterface.OnClickListener {
    final OrderListActivity activity;

    IgnoreDialogClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
