/*
 * Handles the reply to an address-find request for DeliveryAddActivity. A good response replaces
 * the activity's address and switches the activity into editing mode, and then the form is
 * refilled from whatever address the activity holds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.AddressFindRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadAddressCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressFindRequest response;

    LoadAddressCallback(DeliveryAddActivity deliveryAddActivity, AddressFindRequest addressFindRequest) {
        this.activity = deliveryAddActivity;
        this.response = addressFindRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On failure the old address and isEditing stay as they were, and the fields are still
        // filled.
        if (this.response.checkResponse()) {
            this.activity.address = this.response.getAddress();
            this.activity.isEditing = true;
        }
        // fillForm runs after the assignment, so it reads the newly loaded address rather than the
        // previous one.
        this.activity.fillForm();
    }
}
