package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyEmptyActionHandler implements ActionListener {

    public static ChangeQuickRedirect patchRedirect;

    final MyCouponPoolActivity activity;

    MyEmptyActionHandler(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "couponcenter://tab=1").start();
    }
}
