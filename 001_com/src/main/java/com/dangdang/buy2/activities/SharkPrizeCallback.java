/*
 * Receives the completed SharkPrizeRequest and posts a SharkPrizeRunnable to the activity's
 * handler, which applies the result. When the handler is null, nothing is posted, so this path
 * does not hide the loading state.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SharkPrizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkPrizeCallback implements ApiRequest2.RequestCallback {
    SharkPrizeCallback(ActivitySharkItOff sharkItOff, SharkPrizeRequest response) {
        this.sharkItOff = sharkItOff;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3212, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.sharkItOff.handler != null) {
            this.sharkItOff.handler.post(new SharkPrizeRunnable(this));
        }

    }

    final ActivitySharkItOff sharkItOff;
    final SharkPrizeRequest response;
    public static ChangeQuickRedirect patchRedirect;
}
