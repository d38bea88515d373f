/*
 * Runs on the search activity's handler after a request finishes. It closes the loading dialog
 * and, if the hot-word request came back valid, sends message 104 to that same handler.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler Post Action
 */
public final class DismissLoadingRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

	final HandlerPostCallback callback;
	
	DismissLoadingRunnable(HandlerPostCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5222,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		callback.activity.dismissLoadingDialog();
		// The null check short-circuits, so checkResponseAndShowMsg is only called when a hot-word
		// request exists.
		if (callback.activity.hotWordRequest != null && callback.activity.hotWordRequest.checkResponseAndShowMsg(callback.activity)) {
			callback.activity.handler.sendEmptyMessage(104);
		}
	}
}
