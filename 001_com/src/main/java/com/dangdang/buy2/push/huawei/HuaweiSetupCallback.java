/*
 * Completion callback for the Huawei token report sent by setPushEnabled; callBack is empty, so
 * the server's reply goes unused.
 */
package com.dangdang.buy2.push.huawei;

import com.dangdang.request.ApiRequest;

public final class HuaweiSetupCallback implements ApiRequest.RequestCallback2 {
    final HuaweiPushEngine engine;

    HuaweiSetupCallback(HuaweiPushEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void callBack() {
    }
}
