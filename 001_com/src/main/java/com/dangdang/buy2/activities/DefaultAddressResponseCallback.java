/*
 * Completes the location prefill started by DefaultAddressLoader: when the request returns, it
 * passes the returned address to the activity's updateAddressViews, reaching the activity through
 * the loader's activity field.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddressSaveResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DefaultAddressResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DefaultAddressLoader loader;
    final AddressSaveResponse result;

    DefaultAddressResponseCallback(DefaultAddressLoader loader, AddressSaveResponse result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs the page to be alive and a non-null address; otherwise the response is dropped
        // without any feedback.
        if (this.loader.activity.isPageAlive() && this.result.address != null) {
            // The returned address is handed to updateAddressViews; this callback does not itself
            // assign it to the activity's address field.
            this.loader.activity.updateAddressViews(this.result.address);
        }
    }
}
