/*
 * Reacts to the end of a gift-card activation request held by OrderDetailActivity by reading the
 * success flag on the activity's refundRequest. It shows a success toast and calls access$26500
 * with the activity and its orderId, or shows a failure toast asking the user to retry.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationGiftCardCallback implements ApiRequest.RequestCallback2 {
    ActivationGiftCardCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The early return after the success branch keeps the failure toast from also appearing.
        if (this.activity.refundRequest.success) {
            ToastManager.getInstance(this.activity.mContext).showText("激活礼品卡成功");
            OrderDetailActivity.access$26500(this.activity, this.activity.orderId);
            return;
        }
        ToastManager.getInstance(this.activity.mContext).showText("激活礼品卡失败,请重试");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
}
