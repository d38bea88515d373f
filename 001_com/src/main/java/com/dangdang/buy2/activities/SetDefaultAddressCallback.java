/*
 * Runs when a SetDefaultAddressRequest returns while the activity is still open. On success, it
 * clears isDefault on the first list entry that has it and sets it on the chosen address. It then
 * refreshes the adapter so the default tag moves to the new row.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.Address;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SetDefaultAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetDefaultAddressCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;
    final Address address;
    final SetDefaultAddressRequest response;

    SetDefaultAddressCallback(DeliveryActivity activity, SetDefaultAddressRequest setDefaultResponse, Address address) {
        this.activity = activity;
        this.response = setDefaultResponse;
        this.address = address;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4172, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                if (this.response.checkResponse()) {
                    // The adapter is tested only on success, so a failed response still reaches
                    // notifyDataSetChanged below.
                    if (this.activity.adapter == null) {
                        return;
                    }
                    // Clear the previous default before marking the new one
                    int i = 0;
                    // The loop stops at the first default it finds. With entries [no, yes, no],
                    // only index 1 is cleared, so the code relies on at most one entry being
                    // default.
                    while (true) {
                        if (i >= this.activity.adapter.getCount()) {
                            break;
                        }
                        Address item = this.activity.adapter.getAddress(i);
                        if (item.isDefault) {
                            item.isDefault = false;
                            break;
                        }
                        i++;
                    }
                    // This is set after the loop, so an address that was already default ends up
                    // default again.
                    this.address.isDefault = true;
                }
                // This runs on success and failure alike, redrawing every row from the current
                // flags.
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
