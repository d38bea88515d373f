/*
 * Completion callback for the manager's red-envelope request. If the response passes
 * checkResponse, its red-envelope data goes to manager.checkNewData along with the caller's
 * refresh flag. A failed response is dropped without any callback.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RedEnvelopeRainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RedEnvelopeManagerLoader接口请求回调
 */
public final class RedEnvelopeResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeManager manager;
    /**
     * The request object itself is kept and read once it completes, since it carries the parsed
     * result.
     */
    final RedEnvelopeRainRequest response;
    final boolean refresh;

    RedEnvelopeResponseCallback(RedEnvelopeManager manager, RedEnvelopeRainRequest response, boolean refresh) {
        this.manager = manager;
        this.response = response;
        this.refresh = refresh;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            manager.checkNewData(response.getRedEnvelope(), refresh);
        }
    }
}
