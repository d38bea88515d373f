/*
 * Handles a tap on a coupon in the cart coupon list. For a coupon not yet taken, it logs a click
 * event, opens the coupon-taking page through UrlDispatcher, and then records the coupon on the
 * owning fragment.
 */
package com.dangdang.buy2.cart.fragment;

import android.os.Bundle;

import com.dangdang.buy2.cart.adapter.CartCouponAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车兑换礼券点击监听器
 *
 */
public final class CouponClickListener implements CartCouponAdapter.CouponClickListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartCouponFragment patchedOuterThis;

    /**
     * CouponClickListener 构造函数，初始化所属的父实例
     *
     * @param outerthis 父实例
     */
    CouponClickListener(CartCouponFragment outerthis) {
        patchedOuterThis = outerthis;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param coupon 被点击的礼券
     */
    @Override
    public final void onCouponClick(MyCoupon coupon) {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // handled it, so the local body is skipped.
        if (PatchProxy.proxy(new Object[]{
                coupon
        }, this, quickRedirect, false, 8744, new Class[]{
                MyCoupon.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // Null coupons and coupons already taken (haveGet true) are ignored, so nothing is logged,
        // opened or recorded for them.
        if (coupon != null && !coupon.haveGet) {
            AppLogger.logEvent(patchedOuterThis.getContext(), 1023, 6830, "floor=购物车礼券弹层");
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_monkey_cart", true);
            bundle.putString("coupon_serial_num", coupon.activitySerialNum);
            // The extras flag the request as coming from the cart and carry the coupon's activity
            // serial number; the page is started with request code 100.
            UrlDispatcher.getInstance().resolveAction(patchedOuterThis.getActivity(), "selfcouponget://").withRequestCode(100).withExtras(bundle).start();
            // This is set only after the page has been started, and it is left unchanged when the
            // tap is ignored.
            patchedOuterThis.selectedCoupon = coupon;
        }
    }
}
