/*
 * Handles the cancel button of both dialogs built by OrderListAdapter.showActionDialog by closing
 * whatever dialog the adapter's dialog field holds.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;

    DismissDialogListener(OrderListAdapter owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 674, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Relies on showActionDialog having stored the shown dialog in this field before any of
        // its buttons can be pressed.
        this.owner.dialog.dismiss();
    }
}
