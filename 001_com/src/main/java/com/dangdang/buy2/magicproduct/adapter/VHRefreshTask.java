/*
 * Runnable that triggers a full rebind of a MagicProductVHAdapter when run, so the refresh can be
 * posted and carried out later.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VHRefreshTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductVHAdapter adapter;

    VHRefreshTask(MagicProductVHAdapter magicproductcustomadapter) {
        this.adapter = magicproductcustomadapter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every bound item is rebound, on whichever thread runs this task.
        this.adapter.notifyDataSetChanged();
    }
}
