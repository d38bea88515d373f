/*
 * Turns a refresh event into a tagged dismissal on the navigator. Like the other refresh callbacks
 * here, it imports the contract interface explicitly, which shadows the same-named class in this
 * package.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.contract.CartRefreshCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_promotion_list" to CartFragmentNavigator.dismissFragment. It runs
 * without checking the holder's view.
 */
public final class CartPromotionTrackCallback implements CartRefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartPromotionTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7604, new Class[0], Void.TYPE).isSupported) {
            // The tag alone selects which fragment closes.
            this.holder.dismissFragment("cart_promotion_list");
        }
    }
}
