/*
 * Runnable that hides the fragment's bottom pop view when run, but only if that view is visible at
 * that moment. Running it again, or after the view is already hidden, does nothing.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelloHomeCheckRunnable implements Runnable {


    public static ChangeQuickRedirect redirect;
    final HelloHomeFragment fragment;

    HelloHomeCheckRunnable(HelloHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ViewUtils.isVisible(this.fragment.bottomPopView)) {
            this.fragment.hideBottomPopView();
        }
    }
}
