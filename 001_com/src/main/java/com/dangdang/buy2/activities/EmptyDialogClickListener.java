/*
 * A dialog click handler that can be built for either of two activities and does nothing on click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * 空点击事件。
 * Does nothing, so a click only gets the dialog's own button handling.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Exactly one of these two fields is non-null, depending on which constructor was used.
     */
    final OrderDetailNewlyActivity activity;
    final DeliveryAddActivity deliveryAddActivity;

    EmptyDialogClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
        this.deliveryAddActivity = null;
    }

    EmptyDialogClickListener(DeliveryAddActivity activity) {
        this.activity = null;
        this.deliveryAddActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
