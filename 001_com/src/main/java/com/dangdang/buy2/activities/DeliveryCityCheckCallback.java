/*
 * Callback for a DeleteAddressRequest. On a successful response, it sets
 * DeliveryActivity.autoSelectFirst according to whether the stored cityName equals the activity's
 * non-empty addressId. It then reloads the address list through loadAddresses.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DeleteAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryCityCheckCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;
    final String cityName;
    final DeleteAddressRequest response;

    DeliveryCityCheckCallback(DeliveryActivity activity, DeleteAddressRequest response, String str) {
        this.activity = activity;
        this.response = response;
        this.cityName = str;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4171, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            // With addressId "A1" and cityName "A1", the flag turns on. An empty addressId, or any
            // other cityName, turns it off.
            if (!StringUtils.isEmpty(this.activity.addressId) && this.cityName.equals(this.activity.addressId)) {
                this.activity.autoSelectFirst = true;
            } else {
                this.activity.autoSelectFirst = false;
            }
            // The reload runs after the flag is set, so the new load sees it. A failed response
            // changes neither the flag nor the list.
            this.activity.loadAddresses();
        }
    }
}
