/*
 * Turns a dismiss event into a tagged dismissal on the navigator, while
 * CartReducePriceRefreshCallback reloads the cart on the same kind of event.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.contract.CartDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_reduce_price" to CartFragmentNavigator.dismissFragment. It runs
 * without checking the holder's view.
 */
public final class CartReducePriceTrackCallback implements CartDismissCallback {
    /**
     * Patch slot consulted before onDismiss.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartReducePriceTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7616, new Class[0], Void.TYPE).isSupported) {
            // The tag, the only argument, picks the fragment.
            this.holder.dismissFragment("cart_reduce_price");
        }
    }
}
