/*
 * Wraps a notifyDataSetChanged call on MagicProductDiscoveryAdapter in a Runnable, so the refresh
 * can be handed to anything that runs Runnables and happen later.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotifyDataSetChangedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductDiscoveryAdapter adapter;
    NotifyDataSetChangedRunnable(MagicProductDiscoveryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18022, new Class[0], Void.TYPE).isSupported)
            return;
        this.adapter.notifyDataSetChanged();
    }
}
