package com.dangdang.buy2.coupon.view;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCouponPoolEmptyAction implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolActivity activity;

    MyCouponPoolEmptyAction(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10159, new Class[0], Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().route(this.activity.mContext, "couponcenter://tab=1").start();
        }
    }
}
