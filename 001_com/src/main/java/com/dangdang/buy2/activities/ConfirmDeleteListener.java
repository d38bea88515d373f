/*
 * Carries the address chosen for deletion from a DeleteAddressClickListener to the activity that
 * listener holds, acting only when the dialog's confirm button is pressed.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Positive button of the delete dialog. It closes the popup, then passes the address to
 * deleteAddress.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeleteAddressClickListener parent;
    final Address address;
    ConfirmDeleteListener(DeleteAddressClickListener parent, Address address) {
        this.parent = parent;
        this.address = address;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3090, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The popup is dismissed before deleteAddress runs, so it is already closed by the time
        // the deletion starts.
        this.parent.activity.editPopup.dismiss();
        this.parent.activity.deleteAddress(this.address);
    }
}
