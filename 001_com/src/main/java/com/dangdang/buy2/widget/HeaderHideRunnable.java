/*
 * Runnable that turns off the loading indicator on the header reached through the click listener
 * it was built with, unless the redirector handles the call.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderHideRunnable implements Runnable {
	public static ChangeQuickRedirect redirector;

	final HeaderClickListener outer;
    HeaderHideRunnable(HeaderClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        outer.header.showLoading(false);
    }
}
