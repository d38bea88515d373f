/*
 * Bridges user-info change events to the coupon fragment, reloading its coupons when the event
 * carries true.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoChangeHandler implements UserInfoListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment couponFragment;

    UserInfoChangeHandler(CheckoutCouponFragment fragment) {
        couponFragment = fragment;
    }

    @Override
    public final void onUserInfoChanged(Object infoBean) {
        // The payload is cast to Boolean before the patch check, so it must be a non-null Boolean.
        // A null payload fails at booleanValue, and any other type fails at this cast.
        Boolean changed = (Boolean) infoBean;
        if (!PatchProxy.proxy(new Object[]{changed}, this, changeQuickRedirect, false, 9643, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            // A false payload leaves the coupons as they are.
            if (changed.booleanValue()) {
                this.couponFragment.refreshCoupons();
            }
        }
    }

}
