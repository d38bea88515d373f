/*
 * Runs when the delete-point request returns. On success it hides the progress indicator and
 * removes the deleted item from the adapter. It then recomputes the totals from the points still
 * selected, and when no item remains it refreshes the cart and closes the panel.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 积分删除回调
 */
public final class PointDeleteCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例对象
     */
    final CartPointFragment patchedOuterThis;
    /**
     * Api返回类
     */
    final ApiRequest response;
    /**
     * 所属的积分实例
     */
    final CartItem3 point;

    /**
     * PointDeleteCallback 构造函数，初始化父类和相关积分信息
     *
     * @param outerThis 父类实例
     * @param resp      相关API返回类
     * @param cartItem3 所属的积分实例
     */
    PointDeleteCallback(CartPointFragment outerThis, ApiRequest resp, CartItem3 cartItem3) {
        patchedOuterThis = outerThis;
        response = resp;
        point = cartItem3;
    }

    /**
     * 注册的回调方法，响应api返回信息
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is touched when the fragment is detached or its activity is finishing.
        if (patchedOuterThis.getActivity() != null && !patchedOuterThis.getActivity().isFinishing()) {
            if (response.checkResponse()) {
                CartPointFragment.hideProgress(patchedOuterThis);
                // The removal must happen before the refresh so that getSelectedPoints no longer
                // includes the deleted item.
                patchedOuterThis.adapter.removeItem(point);
                CartPointFragment.refreshPoints(patchedOuterThis, patchedOuterThis.adapter.getSelectedPoints());
                // Example: with 2 items, one deletion leaves 1 and the panel stays open. Deleting
                // that last item leaves getItemCount() at 0, so the cart is refreshed and the
                // panel closes.
                if (patchedOuterThis.adapter.getItemCount() == 0) {
                    patchedOuterThis.notifyCartRefresh();
                    patchedOuterThis.closePanel();
                }
            }
            return;
        }
    }
}
