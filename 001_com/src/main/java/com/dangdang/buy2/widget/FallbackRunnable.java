/*
 * Runnable that, when run, either resumes scrolling on the header's main view or shows the
 * header's error state, based on that view and the callback's initialized flag.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Resumes the header's main view once it is ready, otherwise shows the error state.
 */
public final class FallbackRunnable implements Runnable {
	public static ChangeQuickRedirect redirector;

	final HeaderDataCallback holder;

    FallbackRunnable(HeaderDataCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resuming needs both a non-null main view and the initialized flag; a null view
        // short-circuits before the flag is read.
        if (holder.header.mainFivePlus == null || !holder.initialized) {
            holder.header.showError();
        } else {
            holder.header.mainFivePlus.resumeScroll();
        }
    }
}
