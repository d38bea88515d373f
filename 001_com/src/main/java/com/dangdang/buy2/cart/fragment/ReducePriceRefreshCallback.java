/*
 * Refresh callback in the price-drop fragment that follows the same counting rule as the load
 * callback. It increments the shared loadedCount and, when the count reaches 3, calls
 * allLoadedListener and loadedCallback if they are set.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车刷新数据回调
 */
public final class ReducePriceRefreshCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例对象
     */
    final CartReducePriceFragment patchedOuterThis;

    /**
     * ReducePriceRefreshCallback 构造函数，初始化父实例对象
     *
     * @param fragment 父实例
     */
    ReducePriceRefreshCallback(CartReducePriceFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: starting from 0, the first and second returns only raise the count, and the
        // third makes it 3 and fires the listeners.
        patchedOuterThis.loadedCount++;
        // 三个请求全部返回后再通知
        if (patchedOuterThis.loadedCount == 3) {
            // allLoadedListener runs before loadedCallback.
            if (patchedOuterThis.allLoadedListener != null) {
                patchedOuterThis.allLoadedListener.onAllLoaded();
            }
            if (patchedOuterThis.loadedCallback != null) {
                patchedOuterThis.loadedCallback.onAllLoaded();
            }
        }
    }
}
