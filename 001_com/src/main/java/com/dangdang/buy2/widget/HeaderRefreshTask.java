/*
 * Runnable that makes the header of its HeaderRefreshListener request a layout for the header's
 * current requestId.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新Task
 */
public final class HeaderRefreshTask implements Runnable {
    final HeaderRefreshListener listener;

    HeaderRefreshTask(HeaderRefreshListener listener) {
        this.listener = listener;
    }

    public static  ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requestId is read when the task runs, not when it is posted.
        this.listener.header.requestLayout(this.listener.header.requestId);
    }
}
