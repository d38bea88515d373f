/*
 * Dialog button handler that closes the dialog and then finishes the customer service selection
 * activity, returning the user to the previous screen.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectFinishListener implements DialogInterface.OnClickListener {
    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectFinishListener(final CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 2999, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissing first keeps the dialog from outliving the activity that owns its window.
        dialog.dismiss();
        this.activity.finish();
    }

    /**
     * A patch assigned here intercepts onClick through the check at the top of the method.
     */
    public static ChangeQuickRedirect patchRedirect = null;
}
