/*
 * Confirm handler for a delete dialog, with its mode set by whichever constructor was used. One
 * constructor keeps a DeleteAddressClickListener and an address; the other keeps a
 * DeliveryAppendActivity and its selectedAddress. onClick tests page first. When page is set,
 * DeliveryAppendActivity.deleteAddress receives the address id; otherwise the list's edit popup is
 * closed and DeliveryActivity.deleteAddress receives the whole address.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Positive button handler of the delete dialog: of the address list's popup, or of the address page
 * (DeliveryAppendActivity), which deletes the address it shows.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final Address address;
    final DeleteAddressClickListener owner;
    final DeliveryAppendActivity page;

    DeleteConfirmListener(DeleteAddressClickListener deleteAddressClickListener, Address address) {
        this.owner = deleteAddressClickListener;
        this.address = address;
        this.page = null;
    }

    DeleteConfirmListener(DeliveryAppendActivity page) {
        this.owner = null;
        // The address is read from the page when the listener is built, so a later change to
        // selectedAddress does not change what this dialog deletes.
        this.address = page.selectedAddress;
        this.page = page;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, quickRedirect, false, 4178, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Each constructor sets exactly one of page and owner, so this test selects the mode.
        if (this.page != null) {
            DeliveryAppendActivity.deleteAddress(this.page, this.address.id);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The popup is dismissed before the delete call, as the other popup actions also do.
        this.owner.activity.editPopup.dismiss();
        this.owner.activity.deleteAddress(this.address);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
