/*
 * Ends the phone lookup started by submitAmount. On a good response it posts AmountRequestRunnable
 * to the activity's handler.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AmountRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityMobileRecharge activity;

    AmountRequestCallback(ActivityMobileRecharge activityMobileRecharge) {
        this.activity = activityMobileRecharge;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On a bad response nothing is posted, so no price request by phone follows the lookup.
        if (activity.amountRequest.checkResponseAndShowMsg(activity)) {
            activity.handler.post(new AmountRequestRunnable(this));
        }
    }
}
