/*
 * Ends the price request on the confirmation page. A good response sends -1000011, on which
 * ConfirmChargeHandler binds the remaining price from priceRequest.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmPriceCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityConfirmChargeInfo chargeInfo;

    ConfirmPriceCallback(ActivityConfirmChargeInfo activityConfirmChargeInfo) {
        this.chargeInfo = activityConfirmChargeInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On a bad response no message is sent, so bindRemainPrice is not called.
        if (chargeInfo.priceRequest.checkResponseAndShowMsg(chargeInfo)) {
            chargeInfo.handler.sendEmptyMessage(-1000011);
        }
    }
}
