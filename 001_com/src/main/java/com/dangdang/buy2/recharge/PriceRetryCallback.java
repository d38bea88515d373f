/*
 * Ends the initial price load from requestPrices. It defers the response check to
 * PriceRetryRunnable on the activity's handler.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceRetryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityMobileRecharge activity;

    PriceRetryCallback(ActivityMobileRecharge activityMobileRecharge) {
        this.activity = activityMobileRecharge;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.handler != null) {
            // Posting the runnable moves the error-layout show or hide onto the handler's thread
            // instead of running it inside this callback.
            activity.handler.post(new PriceRetryRunnable(this));
        }
    }
}
