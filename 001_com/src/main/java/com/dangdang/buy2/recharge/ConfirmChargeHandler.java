package com.dangdang.buy2.recharge;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs the confirm page's next step after a price or stock check passes.
 */
public final class ConfirmChargeHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityConfirmChargeInfo chargeInfo;

    ConfirmChargeHandler(ActivityConfirmChargeInfo activityConfirmChargeInfo) {
        this.chargeInfo = activityConfirmChargeInfo;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 18598, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg.what == -1000011) {
            // Price check passed: show the balance and the amount still to pay from priceRequest.
            chargeInfo.chargeInfoView.bindRemainPrice(chargeInfo.priceRequest.getRechargePriceInfo());
        } else if (msg.what == -1000012) {
            // Order made: go on to the pay center or the order list with orderRequest's order.
            chargeInfo.handleOrderResult(chargeInfo.orderRequest.getOrder());
        }
    }
}
