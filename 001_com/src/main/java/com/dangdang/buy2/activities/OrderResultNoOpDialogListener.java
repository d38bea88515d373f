/*
 * Dialog button handler whose onClick does nothing; it keeps the result activity but onClick never
 * reads it.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class OrderResultNoOpDialogListener implements DialogInterface.OnClickListener {

    final OrderResultActivity resultActivity;

    OrderResultNoOpDialogListener(OrderResultActivity activity) {
        super();
        this.resultActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
