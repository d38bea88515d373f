/*
 * Wraps a full notifyDataSetChanged refresh of the MagicProductSmallVHAdapter in a Runnable, so
 * the refresh can be handed to anything that runs Runnables.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmallVHNotifyRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final MagicProductSmallVHAdapter adapter;

    SmallVHNotifyRunnable(MagicProductSmallVHAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // If a patch in redirect handles the call, no refresh happens.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 15113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
