package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.view.CartCloseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On dismiss, hands the tag "cart_address_fragment" to CartFragmentNavigator.dismissFragment. Unlike
 * the reload callbacks, it runs without checking the holder's view.
 */
public final class CartAddressTrackCallback implements CartCloseListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartAddressTrackCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7600, new Class[0], Void.TYPE).isSupported) {
            this.holder.dismissFragment("cart_address_fragment");
        }
    }
}
