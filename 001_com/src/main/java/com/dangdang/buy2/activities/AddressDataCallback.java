/*
 * Handles the reply of an address tip request for DeliveryAddActivity: once the request finishes,
 * it copies the receiver tips and mobile tips from the response into the activity's addressTips
 * and pendingTips lists.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.address.request.AddressTipRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;
    final AddressTipRequest response;

    AddressDataCallback(DeliveryAddActivity activity, AddressTipRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as handled, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both lists are replaced together, only when the response passes and the page is alive;
        // otherwise the previous lists stay.
        if (this.response.checkResponse() && this.activity.isPageAlive()) {
            this.activity.addressTips = this.response.receiverTips;
            this.activity.pendingTips = this.response.mobileTips;
        }
    }
}
