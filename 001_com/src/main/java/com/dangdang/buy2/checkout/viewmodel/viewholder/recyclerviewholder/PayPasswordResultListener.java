/*
 * Receives the result of the pay password dialog. For result code 6 it routes to the security
 * center address, using the context of the view held by the parent PayPasswordCallback. Any other
 * result code does nothing.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付密码弹窗结果监听
 */
public final class PayPasswordResultListener implements CouponContract.ResultCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PayPasswordCallback parent;


    /**
     * Instantiates a new Pay password result listener.
     *
     * @param parent the parent
     */
    PayPasswordResultListener(final PayPasswordCallback parent) {
        this.parent = parent;
    }


    @Override
    public final void onResult(final @Nullable Object result, final int resultCode) {
        // The patch argument array declares the result as a String, matching the Class array
        // passed alongside it.
        if (PatchProxy.proxy(new Object[]{(String) result, resultCode}, this, changeQuickRedirect, false, 9080, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // 6: 跳转到安全中心设置支付密码
        if (resultCode == 6) {
            // This listener holds no view of its own, so the context is taken from the parent's
            // view. execute() runs the route built by route().
            UrlDispatcher.getInstance().route(parent.view.getContext(), "securitycenter://").execute();
        }
    }
}
