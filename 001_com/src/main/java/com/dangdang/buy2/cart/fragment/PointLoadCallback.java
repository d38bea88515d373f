/*
 * Callback for the points check request. When the captured CheckPointRequest reports a valid
 * response, it tells the fragment to refresh the cart and then closes the points panel.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.cart.request.CheckPointRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 积分加载回调
 */
public final class PointLoadCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父类示例
     */
    final CartPointFragment patchedOuterThis;
    /**
     * 积分加载返回结果
     */
    final CheckPointRequest response;

    /**
     * PointLoadCallback 构造函数，初始化相关变量
     *
     * @param outerThis 父类实例
     * @param loadResp  积分返回结果
     */
    PointLoadCallback(CartPointFragment outerThis, CheckPointRequest loadResp) {
        patchedOuterThis = outerThis;
        response = loadResp;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On a failed response nothing happens, so the panel stays open.
        if (response.checkResponse()) {
            // The cart refresh is requested first, then the panel is closed.
            patchedOuterThis.notifyCartRefresh();
            patchedOuterThis.closePanel();
        }
    }
}
