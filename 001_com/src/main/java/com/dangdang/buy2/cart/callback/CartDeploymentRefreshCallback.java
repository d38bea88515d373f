/*
 * Reloads the cart through the navigator's view when its dismiss callback fires.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.contract.CartDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartDeploymentRefreshCallback implements CartDismissCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartDeploymentRefreshCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        // Unlike the tag-based callbacks it dismisses nothing itself; with a null view the event
        // has no effect.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7602, new Class[0], Void.TYPE).isSupported && this.holder.view != null) {
            this.holder.view.loadCart();
        }
    }
}
