/*
 * Runs for a newly added address to prefill it from the device's location province: it reads the
 * province, sends a silent AddressSaveResponse request built from it, and hands the reply to
 * DefaultAddressResponseCallback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.AddressSaveResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DefaultAddressLoader implements Runnable {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    DefaultAddressLoader(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both flags must be true; initialLoad is cleared only once a province was found, so a run
        // without a location province leaves it set and a later run can try again.
        if (this.activity.isNewAdded && this.activity.initialLoad) {
            String locationProvince = StringUtils.getLocationProvince(this.activity.mContext);
            if (!StringUtils.isEmpty(locationProvince)) {
                this.activity.initialLoad = false;
                AddressSaveResponse request = new AddressSaveResponse(this.activity.mContext, locationProvince);
                // Loading indicator and toast are both turned off, so this prefill request shows
                // nothing of its own to the user.
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new DefaultAddressResponseCallback(this, request));
            }
        }
    }
}
