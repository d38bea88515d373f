/*
 * Dialog button listener tied to a DeleteAddressClickListener; its onClick runs no code, so
 * pressing that button triggers nothing here.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener parent;
    CancelDialogListener2(DeleteAddressClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
