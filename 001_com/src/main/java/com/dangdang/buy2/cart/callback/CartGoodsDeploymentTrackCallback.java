/*
 * Turns a close event into a tagged dismissal on the navigator.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.view.CartCloseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_goods_deployment" to CartFragmentNavigator.dismissFragment. It runs
 * without checking the holder's view.
 */
public final class CartGoodsDeploymentTrackCallback implements CartCloseListener {
    /**
     * Patch slot checked before onClose; when a patch reports isSupported, dismissFragment is not
     * reached.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartGoodsDeploymentTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7613, new Class[0], Void.TYPE).isSupported) {
            // The tag is the only argument, so this string alone selects the fragment to close.
            this.holder.dismissFragment("cart_goods_deployment");
        }
    }
}
