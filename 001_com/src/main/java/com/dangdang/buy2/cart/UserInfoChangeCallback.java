/*
 * Refreshes the cart when a user-info change arrives with the value true, and ignores false.
 */
package com.dangdang.buy2.cart;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户信息变更监听器，变更值为true时刷新购物车。
 *
 * @see MonkeyCartActivity
 */
public final class UserInfoChangeCallback implements UserInfoListener {

    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    /**
     * UserInfoChangeCallback构造方法，构造UserInfoChangeCallback实例。
     *
     * @param activity 外部类实例引用
     */
    UserInfoChangeCallback(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // com.dangdang.buy2.checkout.input.listener.UserInfoListener
    public final void onUserInfoChanged(Object info) {
        // The argument is cast before the patch check runs, so a value that is not a Boolean
        // throws ClassCastException at this point.
        Boolean loading = (Boolean) info;
        if (PatchProxy.proxy(new Object[]{loading}, this, patchRedirect, false, 7204, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // true triggers refreshCart; false does nothing.
        if (loading) {
            this.activity.refreshCart();
        }
    }
}
