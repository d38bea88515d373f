/*
 * Runnable that sets countsOnly back to false on the adapter reached through its
 * HelpfulVoteCallback, unless a Robust patch handles run instead.
 */
package com.dangdang.buy2.product.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetFlagRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HelpfulVoteCallback parent;

    ResetFlagRunnable(HelpfulVoteCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.adapter.countsOnly = false;
    }
}
