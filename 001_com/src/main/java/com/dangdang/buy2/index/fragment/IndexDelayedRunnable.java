/*
 * Runnable that turns tracking back on for the fragment's data manager when it runs; if
 * dataManager is null at that moment, the run does nothing.
 */
package com.dangdang.buy2.index.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Re-enables tracking on the fragment's data manager.
 */
public final class IndexDelayedRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;

    IndexDelayedRunnable(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
		// A redirected call skips the body entirely.
		if (PatchProxy.proxy(new Object[] {
		}, this, changeQuickRedirect, false, 13494,
				new java.lang.Class[] {
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        if (fragment.dataManager != null) {
            fragment.dataManager.setTrackEnabled(true);
        }
    }
}
