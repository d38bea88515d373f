/*
 * Ends the order request on the confirmation page. When orderRequest's response passes the check,
 * it sends -1000012, and ConfirmChargeHandler passes the order to handleOrderResult.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmStockCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityConfirmChargeInfo chargeInfo;

    ConfirmStockCallback(ActivityConfirmChargeInfo activityConfirmChargeInfo) {
        this.chargeInfo = activityConfirmChargeInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A bad response sends nothing, so handleOrderResult runs only for an order that passed
        // the check.
        if (chargeInfo.orderRequest.checkResponseAndShowMsg(chargeInfo)) {
            chargeInfo.handler.sendEmptyMessage(-1000012);
        }
    }
}
