/*
 * Reports the outcome of an action request back to CouponPoolDetailActivity. A reply that passes
 * checkResponse calls onActionSuccess. Any other reply shows the reply's own message as a toast.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.ActionResponse;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailErrorCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ActionResponse response;
    final CouponPoolDetailActivity activity;

    DetailErrorCallback(CouponPoolDetailActivity activity, ActionResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the activity is finishing, neither the success handler nor the toast runs.
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            activity.onActionSuccess();
        } else {
            ToastManager.show(response.getMessage());
        }
    }
}
