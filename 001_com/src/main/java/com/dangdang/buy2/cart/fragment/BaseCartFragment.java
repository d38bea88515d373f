/*
 * Dialog-style cart fragment that relays events to two optional callbacks set by its owner.
 * Dismissal, and reload, which reuses the dismissal path, end in onRefresh on the
 * CartRefreshCallback. notifyRefresh calls onDismiss on the CartDismissCallback. A callback left
 * unset turns its call into a no-op.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.contract.CartDismissCallback;
import com.dangdang.buy2.cart.contract.CartRefreshCallback;
import com.dangdang.buy2.cart.gesture.style.FragmentDialogGestureSign;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseCartFragment extends FragmentDialogGestureSign {
    public static ChangeQuickRedirect patchRedirect37;
    private CartDismissCallback refreshListener;
    private CartRefreshCallback callback;

    public void setRefreshListener(CartDismissCallback dismissCallback) {
        this.refreshListener = dismissCallback;
    }

    public void setCallback(CartRefreshCallback refreshCallback) {
        this.callback = refreshCallback;
    }

    public final void reload() {
        // When a Robust patch is registered for this method, the proxy runs the patch and the body
        // below is skipped; the same guard heads every method here.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect37, false, 7319, new Class[0], Void.TYPE).isSupported) return;
        // reload does no loading of its own; it runs the dismiss path, which ends in
        // onRefresh on the callback.
        onDismissed();
    }

    @Override
    public void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect37, false, 7320, new Class[0], Void.TYPE).isSupported) return;
        // The base dismissal completes before onRefresh is sent.
        super.onDismissed();
        if(null != this.callback)this.callback.onRefresh();
    }

    public final void notifyRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect37, false, 7321, new Class[0], Void.TYPE).isSupported) return;
        if(null != this.refreshListener)this.refreshListener.onDismiss();
    }
}
