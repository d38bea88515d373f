/*
 * Runnable that empties the auth-code fragment's password view when run. It does nothing if that
 * view is null, and it skips its body when PatchProxy reports the call as already handled.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 密码框刷新的Runnable实现类
 */
public final class AuthCodeRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment fragment;

    AuthCodeRefreshRunnable(CheckoutAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8205, new Class[0], Void.TYPE).isSupported) return;
        if (fragment.passwordView != null) fragment.passwordView.clearPassword();
    }
}
