/*
 * Reply handler for the reverse reason request. It stores the return and exchange reason maps on
 * the activity and then calls bindReasonPicker.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ReverseReasonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final ReverseReasonRequest response;

    SaleSupportCallback(RXProductSaleSupportActivity activity, ReverseReasonRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No response check guards these assignments, so a failed reply still replaces both maps
        // with whatever the request returns.
        this.activity.returnReasonMap = this.response.getReturnReasons();
        this.activity.exchangeReasonMap = this.response.getExchangeReasons();
        // bindReasonPicker runs after both maps are assigned, so it sees this reply's reasons.
        this.activity.bindReasonPicker();
    }
}
