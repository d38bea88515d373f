/*
 * Dialog button handler for OrderDetailButtonClickListener whose onClick is empty, so the press
 * triggers no action here.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class OrderDetailDialogCancelListener implements DialogInterface.OnClickListener {
    OrderDetailDialogCancelListener(OrderDetailButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    final OrderDetailButtonClickListener parent;
}
