/*
 * Turns a refresh event into a tagged dismissal on the navigator. The explicit import of the
 * contract CartRefreshCallback shadows this package's class of that name.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.contract.CartRefreshCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_multi_coupon" to CartFragmentNavigator.dismissFragment. It runs
 * without checking the holder's view.
 */
public final class CartMultiCouponTrackCallback implements CartRefreshCallback {
    /**
     * Patch slot for onRefresh.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartMultiCouponTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7605, new Class[0], Void.TYPE).isSupported) {
            // The tag, passed alone, decides which fragment is closed.
            this.holder.dismissFragment("cart_multi_coupon");
        }
    }
}
