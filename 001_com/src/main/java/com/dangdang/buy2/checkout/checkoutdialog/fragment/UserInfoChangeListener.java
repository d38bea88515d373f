/*
 * Login-state listener for the coupon fragment that reloads the coupons through refreshCoupons
 * whenever it is told the user is logged in. A false value does nothing.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户信息变更监听器
 */
public final class UserInfoChangeListener implements UserInfoListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment fragment;

    UserInfoChangeListener(CheckoutCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoChanged(Object obj) {
        // The argument must be a Boolean. It is cast before PatchProxy sees it, so any other type
        // fails at this line.
        Boolean isLoggedIn = (Boolean) obj;
        if (PatchProxy.proxy(new Object[]{isLoggedIn}, this, changeQuickRedirect, false, 8237, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isLoggedIn) {
            CheckoutCouponFragment.refreshCoupons(fragment);
        }
    }
}
