/*
 * Marks the index data manager's adapters as loading when run, and does nothing if the manager is
 * still null.
 */
package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新数据
 */
public final class IndexRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    IndexRefreshRunnable(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16418, new Class[0], Void.TYPE).isSupported) return;
        // When the manager is null at run time, the runnable is a no-op.
        if (fragment.indexDataManager != null) {
            fragment.indexDataManager.setAdaptersLoading(true);
        }
    }
}
