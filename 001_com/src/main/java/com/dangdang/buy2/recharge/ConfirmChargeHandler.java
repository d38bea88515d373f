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
            // Price check passed: order using the price info from priceRequest.
            chargeInfo.contentView.requestOrder(chargeInfo.priceRequest.getPriceInfo());
        } else if (msg.what == -1000012) {
            // Stock check passed: query price with the info from orderRequest.
            chargeInfo.requestPrice(chargeInfo.orderRequest.getPriceInfo());
        }
    }
}
