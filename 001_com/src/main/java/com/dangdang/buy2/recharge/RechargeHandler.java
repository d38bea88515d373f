/*
 * Applies price results to the recharge page on the activity's handler. It handles three message
 * codes. -1101 comes after the initial load: it binds prices and may swap in the launch face
 * value. -1102 updates the sale price for a chosen amount. -1103 opens the confirmation page when
 * the phone price reports stock. Each case reads the activity's current priceRequest.
 */
package com.dangdang.buy2.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RechargeHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityMobileRecharge activity;

    RechargeHandler(ActivityMobileRecharge activityMobileRecharge) {
        this.activity = activityMobileRecharge;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 18621, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (msg.what) {
            case -1101:
                RechargePriceInfo priceInfo = activity.priceRequest.getPriceInfo();
                // Example: FACE_VALUE "50" against defaultAmount "30". selectedAmount and
                // defaultAmount both become "50", and priceRange is cleared before binding. The
                // follow-up requestByAmount("50", "50") brings the range back later through -1102.
                // An empty face value, or one equal to the default, takes the plain binding below.
                if (!TextUtils.isEmpty(activity.getFaceValue()) && !priceInfo.defaultAmount.equals(activity.getFaceValue())) {
                    activity.selectedAmount = activity.getFaceValue();
                    priceInfo.defaultAmount = activity.selectedAmount;
                    priceInfo.priceRange = "";
                    activity.contentView.bindPriceInfo(priceInfo);
                    activity.requestByAmount(activity.selectedAmount, activity.selectedAmount);
                    return;
                }
                // With no differing face value, the price info's default becomes the selected
                // amount.
                activity.selectedAmount = activity.priceRequest.getPriceInfo().defaultAmount;
                activity.contentView.bindPriceInfo(priceInfo);
                return;
            case -1102:
                // priceRequest is now the request that requestByAmount started, so this range
                // belongs to the amount in msg.obj.
                activity.contentView.updateSalePrice(activity.priceRequest.getPriceInfo().priceRange, (String) msg.obj);
                return;
            case -1103:
                RechargePriceInfo rechargePriceInfo = activity.priceRequest.getPriceInfo();
                if (rechargePriceInfo.isStock) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RechargePriceInfo", rechargePriceInfo);
                    activity.openPage(ActivityConfirmChargeInfo.class, bundle);
                    return;
                }
                // Without stock the page stays as it is and nothing is opened.
                return;
            default:
                return;
        }
    }
}
