package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Completion callback for an address delete request on the delivery screen. On success it decides
 * whether the reloaded list should select its first address automatically, then reloads the
 * addresses; on failure it changes nothing.
 */
public final class DeliveryResponseCallback implements ApiRequest.RequestCallback2 {
    final DeliveryActivity activity;

    final DeleteAddressRequest response;

    /**
     * The key given when the request was made; it is compared with the activity's current
     * addressId.
     */
    final String key;

    DeliveryResponseCallback(final DeliveryActivity activity,
                             final DeleteAddressRequest response, final String key) {
        this.activity = activity;
        this.response = response;
        this.key = key;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // Auto-selection is turned on only when the activity has a non-empty addressId equal
            // to key. With addressId "12", a key of "12" sets it to true and "7" sets it to false;
            // an empty addressId always gives false.
            if (!CommonUtils.isEmptyString(activity.addressId) && key.equals(activity.addressId)) {
                activity.autoSelectFirst = true;
            } else {
                activity.autoSelectFirst = false;
            }
            // Addresses are reloaded only after a successful response, and autoSelectFirst is set
            // before the reload.
            activity.loadAddresses();
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
