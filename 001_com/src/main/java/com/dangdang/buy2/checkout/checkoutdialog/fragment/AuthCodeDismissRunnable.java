/*
 * Raises the soft keyboard on the auth-code fragment's password view when run, and does nothing if
 * that view has not been created.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthCodeDismissRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment authCodeFragment;

    AuthCodeDismissRunnable(CheckoutAuthCodeFragment fragment) {
        authCodeFragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // passwordView is null until the fragment builds its view, so a run scheduled before then
        // is a no-op.
        if (authCodeFragment.passwordView != null) {
            authCodeFragment.passwordView.showKeyboard();
        }
    }

}
