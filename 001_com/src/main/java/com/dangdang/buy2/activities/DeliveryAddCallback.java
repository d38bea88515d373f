/*
 * Receives the lookup of an existing address, installs it on the activity and then fills the form.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.AddressFindRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryAddCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressFindRequest request;

    DeliveryAddCallback(DeliveryAddActivity activity, AddressFindRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            this.activity.address = this.request.getAddress();
            // isEditing makes SearchTextWatcher2 skip its next text change, so text written by
            // fillForm does not start a similar-address search.
            this.activity.isEditing = true;
        }
        // Runs even when the check fails, so the form is then filled from whatever address the
        // activity already held.
        this.activity.fillForm();
    }
}
