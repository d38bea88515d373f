/*
 * Handles the reply to a set-default-address request. On success it clears the flag on the first
 * address in the adapter marked default, marks the requested address as default, and redraws the
 * list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.Address;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.SetDefaultAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DefaultAddressCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity activity;
    final SetDefaultAddressRequest response;
    final Address address;
    DefaultAddressCallback(DeliveryActivity activity, SetDefaultAddressRequest response, Address address) {
        this.activity = activity;
        this.response = response;
        this.address = address;
    }

    @Override
    public final void callBack() {
        // A reply that arrives after the activity has started finishing is ignored, so it does not
        // touch the views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3084, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (this.response.checkResponse()) {
            if (this.activity.adapter == null) {
                return;
            }
            // The loop stops at the first default it finds; if exactly one address was flagged
            // before, exactly one is flagged after.
            for (int index = 0; index < this.activity.adapter.getCount(); index++) {
                Address _address = this.activity.adapter.getAddress(index);
                if (_address.isDefault) {
                    _address.isDefault = false;
                    break;
                }
            }
            this.address.isDefault = true;
        }
        // On a failed response the flags are left alone, but the list is still redrawn.
        this.activity.adapter.notifyDataSetChanged();
    }
}
