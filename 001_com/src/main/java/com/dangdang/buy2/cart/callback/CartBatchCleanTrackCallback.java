/*
 * Turns a refresh event into a dismissal on the navigator, tagged cart_batch_clean. The
 * single-type import of the contract CartRefreshCallback takes precedence over the same-named
 * class in this package.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.contract.CartRefreshCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_batch_clean" to CartFragmentNavigator.dismissFragment. It runs
 * without checking the holder's view.
 */
public final class CartBatchCleanTrackCallback implements CartRefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartBatchCleanTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onRefresh() {
        // dismissFragment receives only this tag, so the string alone picks what closes.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7607, new Class[0], Void.TYPE).isSupported) {
            this.holder.dismissFragment("cart_batch_clean");
        }
    }
}
