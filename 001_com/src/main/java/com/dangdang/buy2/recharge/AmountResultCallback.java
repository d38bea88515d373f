/*
 * Ends a price-by-amount request from requestByAmount. On a good response it sends the handler a
 * -1102 message that carries the requested amount.
 */
package com.dangdang.buy2.recharge;

import android.os.Message;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AmountResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final String amount;
    final ActivityMobileRecharge activity;

    AmountResultCallback(ActivityMobileRecharge activityMobileRecharge, String str) {
        this.activity = activityMobileRecharge;
        this.amount = str;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.priceRequest.checkResponseAndShowMsg(activity)) {
            Message message = activity.handler.obtainMessage();
            // RechargeHandler's -1102 case casts msg.obj to String and passes it with the new
            // priceRange to updateSalePrice. For that reason obj must remain the amount string.
            message.what = -1102;
            message.obj = amount;
            activity.handler.sendMessage(message);
        }
    }
}
