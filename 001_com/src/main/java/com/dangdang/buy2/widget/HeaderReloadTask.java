package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * reloadTask
 *
 */
public final class HeaderReloadTask implements Runnable {
    final HeaderReloadListener listener;

    HeaderReloadTask(HeaderReloadListener listener) {
        super();
        this.listener = listener;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // layoutId is read when the task runs, not when it was posted, so the latest id is used.
        this.listener.header.requestData(this.listener.header.layoutId);
    }

}
