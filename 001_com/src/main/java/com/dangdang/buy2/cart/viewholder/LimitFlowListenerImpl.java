/*
 * Connects the limit-flow view's refresh callback to the cart: on refresh it asks the holder's
 * cart listener to show the empty state, and does nothing if no listener is set.
 */
package com.dangdang.buy2.cart.viewholder;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 限流监听类
 */
public final class LimitFlowListenerImpl implements LimitFlowView.RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartLimitFlowVH holder;
    LimitFlowListenerImpl(CartLimitFlowVH cartLimitFlowVH) {
        this.holder = cartLimitFlowVH;
    }

    @Override
    public void onRefresh() {
        // A supported patch redirect skips the body; this callback has no click instrumentation.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (holder.cartListener != null) {
            holder.cartListener.showEmpty();
        }
    }
}
