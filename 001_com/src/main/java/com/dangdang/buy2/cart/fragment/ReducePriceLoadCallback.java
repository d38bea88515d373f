/*
 * Load callback in the price-drop fragment that counts finished requests in the fragment's
 * loadedCount field. On the call that brings the count to 3, it notifies whichever completion
 * listeners are set.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车加载数据回调
 */
public final class ReducePriceLoadCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例对象
     */
    final CartReducePriceFragment patchedOuterThis;

    /**
     * 构造函数
     *
     * @param fragment 父类实例
     */
    ReducePriceLoadCallback(CartReducePriceFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counter is shared with the refresh callback. Because the test below is ==, only the
        // call that brings it to exactly 3 notifies; a fourth call does not.
        patchedOuterThis.loadedCount++;
        // 三个请求全部返回后再通知
        if (patchedOuterThis.loadedCount == 3) {
            // Each listener is checked for null separately, so either one, both or neither may be
            // called.
            if (patchedOuterThis.allLoadedListener != null) {
                patchedOuterThis.allLoadedListener.onAllLoaded();
            }
            if (patchedOuterThis.loadedCallback != null) {
                patchedOuterThis.loadedCallback.onAllLoaded();
            }
        }
    }
}
