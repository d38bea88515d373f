/*
 * Receives completion of a LiveStatusRequest and passes a status string to the owning
 * ConfigRequester's listener.
 */
package com.dangdang.live.view;

import com.dangdang.live.request.LiveStatusRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfigResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ConfigRequester owner;
    final LiveStatusRequest request;

    ConfigResponseCallback(ConfigRequester owner, LiveStatusRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30825, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Checked again here because the Activity may finish while the request is in flight.
        if (owner.shouldAbort()) return;
        if (request.checkResponse()) {
            owner.listener.onResult(request.getStatus());
        } else {
            // A failed response check is still reported, as "1", so the listener is called on
            // every completed request that is not aborted.
            owner.listener.onResult("1");
        }
    }
}
