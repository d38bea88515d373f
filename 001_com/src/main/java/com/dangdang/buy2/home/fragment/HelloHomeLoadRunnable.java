/*
 * Runnable that asks the fragment to show its next floor pop each time it is run. It holds a
 * reference to the fragment for as long as the runnable itself is kept.
 */
package com.dangdang.buy2.home.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelloHomeLoadRunnable implements Runnable {


    public static ChangeQuickRedirect redirect;
    final HelloHomeFragment fragment;

    HelloHomeLoadRunnable(HelloHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 14000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.showNextFloorPop();
    }
}
