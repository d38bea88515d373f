/*
 * Forwards a change on one point row from CartPointAdapter to the fragment's static
 * changePointItem helper, passing the fragment explicitly along with the row.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.dangdang.buy2.cart.model.CartItem3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车积分项item点击监听器
 */
public final class PointItemListener implements CartPointAdapter.OnPointItemChangedListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartPointFragment patchedOuterThis;

    /**
     * PointItemListener 构造函数，初始化变量
     *
     * @param outerthis 父实例
     */
    PointItemListener(CartPointFragment outerthis) {
        patchedOuterThis = outerthis;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param point 发生变化的积分项
     */
    @Override
    public final void onPointItemChanged(CartItem3 point) {
        // If PatchProxy reports the call as handled, the fragment helper is not called.
        if (PatchProxy.proxy(new Object[]{
                point
        }, this, quickRedirect, false, 8792, new Class[]{
                CartItem3.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // The adapter's row object is handed over unchanged, together with the owning fragment,
        // because the helper is static.
        CartPointFragment.changePointItem(patchedOuterThis, point);
    }
}
