/*
 * Runnable that asks the activity held by its SortTask to load products with append set to true.
 * owner.target is read when run() executes, so whatever target the task holds at that moment is
 * used.
 */
package com.dangdang.buy2.giantmall;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final SortTask owner;

    SortRunnable(SortTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13406, new Class[0], void.class).isSupported) {
            return;
        }
        owner.target.loadProducts(true);
    }
}
