/*
 * Reacts to the end of the activity's gift-card activation request. On success it shows a toast
 * and reloads the order detail for the current order id; otherwise it shows a retry toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivateGiftCardCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    ActivateGiftCardCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // When an installed hot-patch handles this call, the method returns before its body runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ((activity.activateGiftCardRequest).success) {
            ToastManager.with(activity.mContext).show("激活礼品卡成功");
            activity.reloadOrderDetail(activity.orderId);
        } else {
            ToastManager.with(activity.mContext).show("激活礼品卡失败,请重试");
        }
    }
}
