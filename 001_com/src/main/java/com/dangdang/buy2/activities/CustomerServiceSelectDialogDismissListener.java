/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, so the
 * customer service selection screen stays where it is.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectDialogDismissListener implements DialogInterface.OnClickListener {
    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectDialogDismissListener(final CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A patch that claims this call replaces the whole body, dismiss included.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 3000, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Shared by every instance of this listener; when set from outside, it lets a patch take over
     * onClick.
     */
    public static ChangeQuickRedirect patchRedirect = null;
}
