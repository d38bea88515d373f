/*
 * Dialog button handler that closes the dialog and then ends the customer service selection
 * activity, so choosing this button leaves the screen altogether.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectExitListener implements DialogInterface.OnClickListener {
    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectExitListener(final CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 3001, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before the activity finishes, so it is not left showing in the
        // window of an activity that is going away.
        dialog.dismiss();
        this.activity.finish();
    }

    /**
     * Null means unpatched: PatchProxy then reports no support and onClick runs as written.
     */
    public static ChangeQuickRedirect patchRedirect = null;
}
