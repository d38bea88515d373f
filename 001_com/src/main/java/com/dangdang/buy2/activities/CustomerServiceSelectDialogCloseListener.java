/*
 * Click handler for a dialog button on the customer service selection screen; it only closes that
 * dialog and leaves the screen open.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectDialogCloseListener implements DialogInterface.OnClickListener {
    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectDialogCloseListener(final CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If a hot patch installed in patchRedirect handles this method, the patch runs instead
        // and the default dismiss below is skipped.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 3002, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * While this stays null no patch is installed, so onClick runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect = null;
}
