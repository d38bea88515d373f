/*
 * Ends the price request by phone from requestByPhone. A good response sends -1103, and
 * RechargeHandler then opens the confirmation page if stock is reported.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityMobileRecharge activity;

    PriceResultCallback(ActivityMobileRecharge activityMobileRecharge) {
        this.activity = activityMobileRecharge;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads activity.priceRequest, which requestByPhone set just before it started this
        // request.
        if (activity.priceRequest.checkResponseAndShowMsg(activity)) {
            activity.handler.sendEmptyMessage(-1103);
        }
    }
}
