package com.dangdang.buy2.coupon.view;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跳转 index:// 页面
 */
public final class CouponPoolListEmptyAction implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;

    CouponPoolListEmptyAction(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10125, new Class[0], Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().route(this.fragment.getContext(),
                    "index://").start();
        }
    }
}
