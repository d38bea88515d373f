package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListEmptyActionHandler implements ActionListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponPoolListFragment fragment;

    ListEmptyActionHandler(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getContext() is read when the action fires, not when the handler is built.
        UrlDispatcher.getInstance().resolveAction(fragment.getContext(), "index://").start();
    }
}
