package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * 空点击事件。
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final DeliveryAddActivity activity;

    EmptyDialogClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; the dialog's own handling of the button still applies.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
