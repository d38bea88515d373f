/*
 * Negative-button handler for the split-pay confirmation dialog shown by
 * OrderSplitConfirmClickListener; its onClick adds no action of its own.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    final OrderSplitConfirmClickListener owner;

    DialogCancelListener(OrderSplitConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
