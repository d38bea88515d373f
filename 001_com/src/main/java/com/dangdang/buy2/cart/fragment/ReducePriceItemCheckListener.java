/*
 * Listens for check changes on one row of the price-drop list. When the node is a CartProduct2, it
 * stores the new checked flag on the product and asks the fragment to refresh its selection; other
 * CartNode types are ignored.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.helper.CartListenerAdapter;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车降价列表项的选中监听器
 */
public final class ReducePriceItemCheckListener extends CartListenerAdapter {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例对象
     */
    final CartReducePriceFragment patchedOuterThis;

    /**
     * ReducePriceItemCheckListener 构造函数，初始化父类实例
     *
     * @param fragment 父类实例
     */
    ReducePriceItemCheckListener(CartReducePriceFragment fragment) {
        super();
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param cartitem 购物车项
     * @param flag     是否选中标志
     */
    @Override
    public final void showItemChecked(CartNode cartitem, boolean flag) {
        // The boolean goes to PatchProxy as a byte, 1 or 0. If the redirect handled the call, the
        // product is left unchanged.
        if (PatchProxy.proxy(new Object[]{cartitem, flag ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 8818, new Class[]{
                CartNode.class, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        // The instanceof test also filters out null, so a null node does nothing.
        if (cartitem instanceof CartProduct2) {
            ((CartProduct2) cartitem).checked = flag;
            // The refresh runs only after the flag is stored, so it sees the new value.
            patchedOuterThis.refreshSelection();
        }
    }
}
