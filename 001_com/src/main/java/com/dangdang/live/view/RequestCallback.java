/*
 * Receives completion of a ChannelStatusRequest and passes the channel status to the helper's
 * MessageCallback.
 */
package com.dangdang.live.view;

import com.dangdang.live.request.ChannelStatusRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ChannelStatusRequest request;
    final LiveRequestHelper helper;

    RequestCallback(LiveRequestHelper liveRequestHelper, ChannelStatusRequest channelStatusRequest) {
        this.helper = liveRequestHelper;
        this.request = channelStatusRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The helper is checked again because the screen may have closed while the request was in
        // flight. A failed response check reports the fixed status "1" instead of a value from the
        // response.
        if (!this.helper.isDetached()) {
            if (this.request.checkResponse()) {
                this.helper.callback.onMessage(this.request.getStatus());
            } else {
                this.helper.callback.onMessage("1");
            }
        }
    }
}
