/*
 * Reacts to an address change by asking the navigator's view to reload the cart.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartAddressChangedCallback implements AddressChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartAddressChangedCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onAddressChanged() {
        // If a patch reports isSupported it replaces this body; otherwise a null view means the
        // change is dropped, with no later reload.
        if (!PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 7609, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.holder.view != null) {
            this.holder.view.loadCart();
        }
    }
}
