/*
 * Runnable that scrolls the fragment's recycler view vertically by the offset fixed at
 * construction. A positive offset moves toward later items, and a negative one scrolls back toward
 * the top.
 */
package com.dangdang.buy2.home.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21ScrollRunnable implements Runnable {


    public static ChangeQuickRedirect redirect;
    final Home21Fragment fragment;
    final int offset;

    Home21ScrollRunnable(Home21Fragment fragment, int i) {
        this.fragment = fragment;
        this.offset = i;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 14059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.recyclerView.scrollBy(0, this.offset);
    }
}
