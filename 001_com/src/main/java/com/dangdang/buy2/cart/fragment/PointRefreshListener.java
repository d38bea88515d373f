/*
 * Listens for changes to the selected points in CartPointAdapter and recomputes the fragment's
 * points totals from the adapter's current selection.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车积分刷新监听器
 */
public final class PointRefreshListener implements CartPointAdapter.OnPointsChangedListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartPointFragment patchedOuterThis;

    /**
     * PointRefreshListener 构造函数，初始化父实例
     *
     * @param outerthis 父实例
     */
    PointRefreshListener(CartPointFragment outerthis) {
        patchedOuterThis = outerthis;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void onPointsChanged() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The selection is read when the callback fires, so it reflects the adapter state after
        // the change that triggered it.
        CartPointFragment.refreshPoints(patchedOuterThis, patchedOuterThis.adapter.getSelectedPoints());
    }
}
