/*
 * Callback for the choose-promotion request. When the captured ChoicePromotionRequest reports
 * success, the promotion list fragment asks for a cart refresh and closes its panel; on failure it
 * does nothing.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.request.ChoicePromotionRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 促销选择请求回调
 */
public final class PromotionLoadCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父类示例
     */
    final CartPromotionListFragment patchedOuterThis;
    /**
     * 请求返回结果处理器
     */
    final ChoicePromotionRequest response;

    /**
     * PromotionLoadCallback 构造函数，初始化相关变量
     *
     * @param outerThis 父方法实例
     * @param loadResp  请求返回结果
     */
    PromotionLoadCallback(CartPromotionListFragment outerThis, ChoicePromotionRequest loadResp) {
        patchedOuterThis = outerThis;
        response = loadResp;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // callBack takes no arguments, so the result is read from the request object that was
        // given at construction.
        if (response.checkResponse()) {
            // The cart refresh is requested before the panel closes.
            patchedOuterThis.notifyCartRefresh();
            patchedOuterThis.closePanel();
        }
    }
}
