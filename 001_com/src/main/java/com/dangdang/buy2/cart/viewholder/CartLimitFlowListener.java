/*
 * Forwards a limit-flow view's refresh request to the listener held by the CartLimitFlowVH, and
 * does nothing when that listener is null.
 */
package com.dangdang.buy2.cart.viewholder;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 限流视图回调，转发给限流ViewHolder的监听者
 *
 */
public final class CartLimitFlowListener implements LimitFlowView.RefreshCallback {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartLimitFlowVH viewHolder;

    /**
     * 构造器
     *
     * @param viewHolder 限流提示的ViewHolder
     */
    CartLimitFlowListener(CartLimitFlowVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onRefresh() {
        // A patch redirector that supports this method replaces the body entirely.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 9132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is read at refresh time, so one set after construction is still reached.
        if (this.viewHolder.listener != null) {
            this.viewHolder.listener.refresh();
        }
    }
}
