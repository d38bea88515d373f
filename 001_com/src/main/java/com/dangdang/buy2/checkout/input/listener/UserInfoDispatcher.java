/*
 * Runnable that hands one value to the listeners of its UserInfoNotifier. The notifier posts it to
 * a main-looper Handler, so onUserInfoChanged runs on that thread in registration order. The
 * owner's list is read when run executes, not when the runnable is posted.
 */
package com.dangdang.buy2.checkout.input.listener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoDispatcher implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Object info;
    final UserInfoNotifier owner;

    UserInfoDispatcher(UserInfoNotifier userInfoNotifier, Object obj) {
        this.owner = userInfoNotifier;
        this.info = obj;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8916, new Class[0], Void.TYPE).isSupported) {
            for (Object listener : this.owner.listeners) {
                ((UserInfoListener) listener).onUserInfoChanged(this.info);
            }
        }
    }
}
