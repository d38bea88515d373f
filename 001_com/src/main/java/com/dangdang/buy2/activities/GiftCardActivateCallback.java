/*
 * Request callback for gift card activation. It reads the activated flag from the activity's
 * shippingRequest and reports the outcome to the user with a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardActivateCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    GiftCardActivateCallback(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On success it shows a toast, then reloads the order detail. On failure only
        // a retry toast is shown.
        if (this.activity.shippingRequest.activated) {
            ToastManager.getInstance(this.activity.mContext).show("激活礼品卡成功");
            // Passing the activity's current orderId refreshes the same order, so the page
            // reflects the activated card. The return that follows keeps the failure toast from
            // also showing.
            OrderDetailNewlyActivity.reloadOrderDetail(this.activity, this.activity.orderId);
            return;
        }
        ToastManager.getInstance(this.activity.mContext).show("激活礼品卡失败,请重试");
    }

}
