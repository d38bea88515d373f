/*
 * Selects the current session tab after a delay. SeckillListCallback posts this runnable, and it
 * calls tabAdapter.onTabSelected with currentPage and true. currentPage is read when the runnable
 * runs rather than when it was posted. Nothing happens when tabAdapter is null.
 */
package com.dangdang.buy2.secondkill.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollToTabRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SeckillListCallback callback;

    ScrollToTabRunnable(SeckillListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18966, new Class[0], Void.TYPE).isSupported && this.callback.fragment.tabAdapter != null) {
            this.callback.fragment.tabAdapter.onTabSelected(this.callback.fragment.currentPage, true);
        }
    }
}
