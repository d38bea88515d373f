/*
 * Callback for the coupon-taking request in the multi-coupon panel. When the request returns, it
 * hands the counts held by the captured CouponTakenRequest to the fragment so it can update each
 * coupon's taken state, but only while the host activity is alive.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车满赠优惠券回调处理器
 */
public final class MultiCouponCallback implements ApiRequest2.RequestCallback {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 优惠券返回结果
     */
    final CouponTakenRequest couponResponse;
    /**
     * 所属的父方法实例
     */
    final CartMultiCouponFragment patchedOuterThis;

    /**
     * MultiCouponCallback 构造函数，初始化必需的变量
     *
     * @param outerthis       父实例
     * @param couponResponse  优惠券返回结果
     */
    MultiCouponCallback(CartMultiCouponFragment outerthis, CouponTakenRequest couponResponse) {
        patchedOuterThis = outerthis;
        this.couponResponse = couponResponse;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the fragment is detached (null activity) or its activity is finishing, the result is
        // dropped rather than applied to a closing screen.
        if (patchedOuterThis.getActivity() != null && !patchedOuterThis.getActivity().isFinishing()) {
            // The counts are read from the same request object that was passed in at construction.
            patchedOuterThis.updateCouponGetState(couponResponse.getCouponCounts());
        }
    }
}
