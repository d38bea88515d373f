/*
 * Handles the result of a one-click buy request. A valid response opens SettleH5Activity with the
 * activity's shop id through PageNavigator. The buy screen then closes whatever the outcome.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyNowResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBuyNow activity;
    final OneClickBuyRequest response;

    BuyNowResponseCallback(ActivityBuyNow activityBuyNow, OneClickBuyRequest oneClickBuyRequest) {
        this.activity = activityBuyNow;
        this.response = oneClickBuyRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An invalid response opens nothing, and the user simply leaves this screen.
        if (this.response.checkResponse()) {
            Intent intent = new Intent(this.activity, SettleH5Activity.class);
            intent.putExtra("shop_id", this.activity.shopId);
            PageNavigator.startActivityWithSource(this.activity, intent);
        }
        // This runs after the new activity has been started, so the settlement page opens before
        // this screen finishes.
        this.activity.finish();
    }
}
