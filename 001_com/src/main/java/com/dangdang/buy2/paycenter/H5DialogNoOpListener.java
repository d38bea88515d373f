/*
 * Dialog button listener whose onClick does nothing, so the button takes no action of its own.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

public final class H5DialogNoOpListener implements DialogInterface.OnClickListener {
    final DDPayResultH5Activity activity;

    H5DialogNoOpListener(DDPayResultH5Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
