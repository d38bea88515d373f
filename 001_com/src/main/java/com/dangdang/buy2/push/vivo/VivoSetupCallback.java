/*
 * Logs the server's reply to the vivo token report. It holds the same VivoTokenRequest that
 * VivoPushEngine.setPushEnabled sent, so callBack reads that request's response rather than
 * receiving it as an argument.
 */
package com.dangdang.buy2.push.vivo;

import com.dangdang.buy2.push.vivo.request.VivoTokenRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VivoSetupCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirect;
    final VivoPushEngine engine;
    final VivoTokenRequest tokenRequest;

    VivoSetupCallback(VivoPushEngine engine, VivoTokenRequest tokenRequest) {
        this.engine = engine;
        this.tokenRequest = tokenRequest;
    }

    /**
     * Logs under the "push" tag. The response is read only here, after the request has completed.
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("push", "vivo push setup " + this.tokenRequest.getResponse());
    }
}
