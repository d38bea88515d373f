/*
 * Sets the adapter's isCompactMode flag back to false when run, reaching the adapter through the
 * HelpfulVoteCallback it was built with.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearFlagRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final HelpfulVoteCallback parent;

    ClearFlagRunnable(HelpfulVoteCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Nothing is cleared if a patch in redirect handles run.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 15106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.adapter.isCompactMode = false;
    }
}
