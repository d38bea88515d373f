package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.listener.FragmentDismissListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_goods_deployment" to CartFragmentNavigator.access$10900. It runs
 * without checking the holder's view.
 */
public final class CartGoodsDeploymentTrackCallback implements FragmentDismissListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartGoodsDeploymentTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7613, new Class[0], Void.TYPE).isSupported) {
            CartFragmentNavigator.access$10900(this.holder, "cart_goods_deployment");
        }
    }
}
