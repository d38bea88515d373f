/*
 * Receives the address parsed in the paste-address dialog and puts it into DeliveryAddActivity: it
 * clears suppressAutoFill, replaces the activity's address and refills the form.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.address.fragment.PasteAddressDialog;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasteAddressCallback implements PasteAddressDialog.OnCopyListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    PasteAddressCallback(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCopy(Address address) {
        if (!PatchProxy.proxy(new Object[]{address}, this, redirect, false, 4243, new Class[]{Address.class},
                Void.TYPE).isSupported) {
            // The flag is cleared before fillForm runs, the same order AddressSaveCallback2 uses.
            this.activity.suppressAutoFill = false;
            this.activity.address = address;
            this.activity.fillForm();
        }
    }
}
